/*
 * Carries one registration's details and converts them into a calendar event item; every field has
 * a default, and both dates default to the moment of construction.
 */
package com.sc.mfclocal.model.entity.registration

import java.util.Date
import calendar.AddToCalendarEventItem

data class RegistrationResponse(
    val uuid: String = "",
    val clientNumber: String = "",
    val serviceName: String = "",
    val registrationDate: Date = Date(),
    val fillDate: Date = Date(),
    val fio: String = "",
    val phone: String = "",
    val fields: Map<String, String?> = mapOf(),
    val affiliateName: String = "",
    val email: String = "",
){
    /**
     * A 10:00 registration yields a 10:00–11:00 event, since the end is registrationDate plus
     * 3600000 ms.
     */
    fun toAddToCalendarEventItem(): AddToCalendarEventItem {

        //Время окончания события: через час после регистрации.
        val dateToExpire = Date(registrationDate.time + 3600000)

        // Title joins clientNumber and serviceName, affiliateName is the second argument, and both
        // times are epoch milliseconds.
        return AddToCalendarEventItem(
            "Талон: $clientNumber. $serviceName",
            affiliateName,
            registrationDate.time,
            dateToExpire.time
        )
    }
}
