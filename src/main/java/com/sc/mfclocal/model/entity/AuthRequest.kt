package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import s6.b_2

@Keep
data class AuthRequest(
    @b_2("password") var password: String?,
    @b_2("username") var username: String?
)
