/*
 * Bundles the inputs for a user slot check and turns the date, time and fields map into strings
 * computed afresh on each read.
 */
package com.sc.mfclocal.model.new_registration.requests

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CheckUserSlotsRequest(
    val userId : String,
    val date : Date,
    val time : Date,
    val serviceUuid : String,
    val fields : Map<String, String>,
) {

    /**
     * Uses the device's default locale, giving day, month and four-digit year, e.g. 05.03.2024.
     */
    val formattedDate : String
        get() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

    /**
     * Uses a 24-hour clock and reads only the time of day, so 2:05 pm gives 14:05.
     */
    val formattedTime : String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

    /**
     * Serializes the map to a JSON object string with a new Gson each read.
     */
    val formattedFields : String
        get() = Gson().toJson(fields).toString()
}
