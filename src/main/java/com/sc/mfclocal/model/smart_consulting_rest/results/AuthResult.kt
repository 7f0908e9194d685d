package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle absent values.
 */
@Keep
data class AuthResult(

    //Флаг необходимости сменить пароль
    @SerializedName("needChangePassword")
    var needChangePassword: Boolean?,

    @SerializedName("pretended")
    var pretended: Boolean?,

    //Идентификатор участника
    @SerializedName("userId")
    var userId: String?
)
