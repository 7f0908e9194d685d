/*
 * Identifies a service type by uuid and display name.
 */
package com.sc.mfclocal.model.entity

data class ServiceType(
    val uuid: String,
    val name: String
)
