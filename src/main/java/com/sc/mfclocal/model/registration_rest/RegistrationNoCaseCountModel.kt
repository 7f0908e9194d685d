/*
 * Holds a registration request's service, office, customer and field values, and exposes its start
 * string as a Date.
 */
package com.sc.mfclocal.model.registration_rest

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RegistrationNoCaseCountModel(val serviceId: String,
                                        val mfcId: Int,
                                        val start: String,
                                        val customer: Customer,
                                        val fields: Map<String, String?>,
                                        val source: String)
{
    /**
     * Builds a new formatter on every read. When start does not parse, the stack trace is printed
     * and the current time is returned.
     */
    val startDate: Date
        get()
        {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())

            return try
            {
                dateFormat.parse(start)!!
            } catch (e: ParseException)
            {
                e.printStackTrace()
                Date()
            }
        }
}
