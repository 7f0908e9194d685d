/*
 * Holds a service type whose id is a String, unlike the Long ids in ServiceResult.
 */
package com.sc.mfclocal.model.rest.results

data class ServiceTypeResult(
        val id: String,
        val name: String
)
