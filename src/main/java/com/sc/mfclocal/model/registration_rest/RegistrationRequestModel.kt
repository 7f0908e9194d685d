/*
 * Holds the body of a booking request and turns its start text into a Date. Fields marked
 * @Transient have transient backing fields, and caseCount defaults to "1" when not given.
 */
package com.sc.mfclocal.model.registration_rest

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RegistrationRequestModel(
    @Transient
    val uuid: String?,
    val serviceId: String,
    val mfcId: Int,
    val start: String,
    val customer: Customer,
    val fields: Map<String, String?>,
    val caseCount: String? = "1",
    val source: String,
    @Transient
    val serviceName: String,
    @Transient
    val filialName: String
) {
    fun getStartDate(): Date {
        // The pattern expects minute precision with a literal T between the date and a time such
        // as 09:30, so a start carrying seconds still parses but they are dropped.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return try {
             // parse(String) throws ParseException rather than returning null, so the non-null
             // assertion is not expected to fail here.
             dateFormat.parse(start)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            // An unparsable start falls back to the current date
            Date()
        }
    }
}
