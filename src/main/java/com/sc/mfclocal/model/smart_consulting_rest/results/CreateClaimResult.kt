package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field may be null; nothing here ties code to errors.
 */
@Keep
data class CreateClaimResult(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("errors")
    var errors: List<Error>?,
    @SerializedName("orderId")
    var orderId: String?,
    @SerializedName("orderNumber")
    var orderNumber: String?

)
