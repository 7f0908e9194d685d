/*
 * Describes a booked visit ticket and turns it into a calendar event entry.
 */
package com.sc.mfclocal.model.entity

import calendar.AddToCalendarEventItem
import identity.Identifiable
import util.stringHash

import java.util.Date

data class TicketItem(
    val uuid: String,
    val serviceUuid: String,
    val serviceName: String,
    val affiliateUuid: String,
    val affiliateAddress: String,
    val visitTime: Date,
    val fillTime: Date,
    val ticketNumber: String,
    val requesterName: String,
    val fields: Map<String, String>,
    val phone: String,
    val email: String,
    val status: String?,
    val caseCount: String = "0",
    val cpguId: String? = null
) : Identifiable {
    // Numeric id derived from the uuid
    override val id = uuid.stringHash()

    fun toAddToCalendarEventItem(): AddToCalendarEventItem {
        // Title joins the ticket number and service name, e.g. number A12 and service Passport
        // give "Талон: A12. Passport".
        val title = "Талон: $ticketNumber. $serviceName"
        val location = affiliateAddress
        // Start and end are passed as epoch milliseconds taken from Date.getTime.
        val start = visitTime.time
        // The event lasts one hour
        val end = Date(visitTime.time + 60 * 60_000L).time
        return AddToCalendarEventItem(title, location, start, end)
    }
}
