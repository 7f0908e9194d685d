package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthRequest(
    @SerializedName("password") var password: String?,
    @SerializedName("username") var username: String?
)
