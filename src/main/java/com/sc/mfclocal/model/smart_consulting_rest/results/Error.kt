/*
 * Gson-mapped error entry holding one optional message text.
 */
package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Error(
    @b_2("message")
    var message: String?

)
