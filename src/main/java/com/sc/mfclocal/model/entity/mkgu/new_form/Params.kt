/*
 * Carries optional service type, status and version strings; FormResult.version reads version from
 * here.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class Params(
    val serviceType: String?,
    val status: String?,
    val version: String?,
)
