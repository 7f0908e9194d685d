/*
 * A request body whose nullable fields Gson serializes under the given JSON keys: attribute names,
 * bind type, entity id, limit, sort key and direction, and condition settings. @Keep stops code
 * shrinking from stripping it.
 */
package com.sc.mfclocal.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AdditionalServiceRequest(
        @b_2("attributes") var attributes: List<String>?,
        @b_2("bindType") var bindType: String?,
        @b_2("entityId") var entityId: String?,
        @b_2("limit") var limit: Int?,
        @b_2("sort") var sort: String?,
        @b_2("sortAsc") var sortAsc: Boolean?,
        @b_2("useCondition") var useCondition: Boolean?,
        @b_2("dataCondition") var dataCondition: String?
)
