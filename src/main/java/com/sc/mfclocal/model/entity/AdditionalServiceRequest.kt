package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdditionalServiceRequest(
        @SerializedName("attributes") var attributes: List<String>?,
        @SerializedName("bindType") var bindType: String?,
        @SerializedName("entityId") var entityId: String?,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("sort") var sort: String?,
        @SerializedName("sortAsc") var sortAsc: Boolean?,
        @SerializedName("useCondition") var useCondition: Boolean?,
        @SerializedName("dataCondition") var dataCondition: String?
)
