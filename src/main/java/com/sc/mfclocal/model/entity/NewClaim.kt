/*
 * Claim payload mapped by Gson; @Keep and SerializedName keep its field names tied to these JSON
 * keys.
 */
package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewClaim(
    @SerializedName("organization")
    var organization: String?,
    @SerializedName("serviceType")
    var serviceType: String?
)
