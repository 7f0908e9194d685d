/*
 * Credentials payload whose username and password Gson serializes under those keys; both may be
 * null.
 */
package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AuthRequest(
    @b_2("password") var password: String?,
    @b_2("username") var username: String?
)
