/*
 * Carries the inputs for a free dates and times lookup; getQueryMap turns only mfcIds into a
 * parameter.
 */
package com.sc.mfclocal.model.new_registration.requests

import app.flow.ParamMap as p_2
import java.util.Date

data class FreeDatesTimesRequest(
    val mfcId : Int?,
    val mfcIds : kotlin.collections.List<Int> = emptyList(),
    val encodedFieldsValues : Map<String, String>,
    val caseCount : String?,
    val serviceId : String,
    val date : Date? = null,
    var newDate : String? = ""
) {

    /**
     * Returns a map with the single key mfc[] holding a fresh list copied from mfcIds, so the
     * default gives an empty list.
     */
    fun getQueryMap(): p_2 {
        return p_2().apply {
            val listOfMFCIds = mutableListOf<Int>()
            mfcIds.forEach { listOfMFCIds.add(it) }
            put("mfc[]", listOfMFCIds)
        }
    }
}
