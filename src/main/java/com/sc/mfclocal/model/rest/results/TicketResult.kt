/*
 * Holds one ticket record from a REST response; visitTime turns the text in computed_datetime into
 * a Date.
 */
package com.sc.mfclocal.model.rest.results

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

data class TicketResult(
	val uuid: String,
	val serviceUuid: String,
	val serviceName: String,
	val affiliateUuid: String?,
	val affiliateAddress: String,
	val regTime: String,
	val prefix: String,
	val number: Int,
	val cpguId: String?,
	val requesterName: String,
	val fields: Map<String, String>?,
	val phone: String,
	val email: String?,
	val computed_number: String?,
	val computed_status: String? = null,
	val computed_datetime: String
) {
	/**
	 * Expects day-month-year, a comma and 24-hour time; parse throws ParseException if the start
	 * of the text does not match.
	 */
	@SuppressLint("SimpleDateFormat")
	fun visitTime(): Date = SimpleDateFormat("dd-MM-yyyy, HH:mm").parse(computed_datetime)
}
