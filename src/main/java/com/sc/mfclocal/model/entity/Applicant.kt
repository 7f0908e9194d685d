/*
 * Applicant personal and contact details, mapped to JSON keys by Gson. Every field is mutable and
 * nullable, and @Keep protects the class from shrinking.
 */
package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Applicant(
        @b_2("birthDate") var birthDate: String?,
        @b_2("email") var email: String?,
        @b_2("name") var name: String?,
        @b_2("patronymic") var patronymic: String?,
        @b_2("phone") var phone: String?,
        @b_2("snils") var snils: String?,
        @b_2("surname") var surname: String?
)
