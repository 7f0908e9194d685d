/*
 * Holds device record fields, all nullable; token and settings are untyped Any values.
 */
package com.sc.mfclocal.model.entity

data class DeviceData(
       val created_at: String?,
       val device_id: String?,
       val device_token: Any?,
       val id: Int?,
       val settings: Any?,
       val updated_at: String?,
       val user_id: Int?
)
