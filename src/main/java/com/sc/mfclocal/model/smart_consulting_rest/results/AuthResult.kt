/*
 * Gson-mapped reply to authentication; every field is nullable, so a key absent from the JSON
 * stays null.
 */
package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AuthResult(

    //Флаг необходимости сменить пароль
    @b_2("needChangePassword")
    var needChangePassword: Boolean?,

    @b_2("pretended")
    var pretended: Boolean?,

    //Идентификатор участника
    @b_2("userId")
    var userId: String?
)
