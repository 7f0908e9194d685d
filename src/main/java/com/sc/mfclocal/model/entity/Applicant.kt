package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Applicant(
        @SerializedName("birthDate") var birthDate: String?,
        @SerializedName("email") var email: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("patronymic") var patronymic: String?,
        @SerializedName("phone") var phone: String?,
        @SerializedName("snils") var snils: String?,
        @SerializedName("surname") var surname: String?
)
