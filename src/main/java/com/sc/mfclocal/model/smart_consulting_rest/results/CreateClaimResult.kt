/*
 * Gson-mapped reply to creating a claim, carrying a status code, any Error entries and identifiers
 * of the resulting order.
 */
package com.sc.mfclocal.model.smart_consulting_rest.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class CreateClaimResult(
    @b_2("code")
    var code: Int?,
    @b_2("errors")
    var errors: List<Error>?,
    @b_2("orderId")
    var orderId: String?,
    @b_2("orderNumber")
    var orderNumber: String?

)
