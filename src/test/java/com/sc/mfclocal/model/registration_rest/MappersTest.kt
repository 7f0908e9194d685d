/*
 * Checks the registration mappers on one fixed payload. RegistrationResponseResult holds the
 * payload as a JSON string, and toRegistrationResponse reads it with a filial name and a
 * code-to-title map. The summary rows and the mail text are derived from that response. A last
 * test maps a raw service field with and without the system flag.
 */
package com.sc.mfclocal.model.registration_rest

import com.sc.mfclocal.model.entity.registration.ServiceFieldType
import com.sc.mfclocal.model.registration_rest.results.RegistrationResponseResult
import com.sc.mfclocal.model.registration_rest.results.ServiceFieldResult
import com.sc.mfclocal.model.registration_rest.results.ServiceFieldTypeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersTest {
    /**
     * Field keys and values arrive wrapped in quotes, and times use the 12-hour pattern with
     * AM/PM.
     */
    private val payload = """{"uuid":"u1","clientNum":"12","prefix":"ru_b","serviceName":"Паспорт",
        "regTime":"Jan 05, 2024 09:30:00 AM","fillTime":"Jan 04, 2024 08:00:00 PM",
        "additionalInfo":{"secondName":"Иванов","phone":"79001234567",
        "fields":{"\"COUNT\"":"\"2\"","agree":"true"}}}"""

    /**
     * COUNT is in the title map and becomes Количество; agree is not in it and keeps its key.
     */
    private val response = RegistrationResponseResult(0, "", payload, true)
        .toRegistrationResponse("Центральный", mapOf("COUNT" to "Количество"))

    @Test
    fun payloadGivesPrefixedNumberAndTitledUnquotedFields() {
        // Prefix ru_b and clientNum 12 together give Б12.
        assertEquals("Б12", response.clientNumber)
        assertEquals(mapOf("Количество" to "2", "agree" to "true"), response.fields)
        assertEquals(
            REGISTRATION_RESPONSE_DATE_FORMAT.parse("Jan 05, 2024 09:30:00 AM"), response.registrationDate
        )
    }

    @Test
    fun summaryPutsCustomFieldsFirstAndTranslatesBooleans() {
        val rows = response.toRegistrationResults()
        // Custom fields come first, with true shown as да, followed by the ticket number row.
        assertEquals(listOf("Количество" to "2", "agree" to "да", "Номер талона:" to "Б12"),
            rows.take(3).map { it.title to it.subtitle })
        assertEquals(9, rows.size)
    }

    @Test
    fun serverTimesShowDayFirstIn24Hours() {
        val rows = response.toRegistrationResults().associate { it.title to it.subtitle }
        // 09:30 AM stays 09:30 and 08:00 PM becomes 20:00, written as dd.MM.yyyy HH:mm; the mail
        // text uses the same form.
        assertEquals("05.01.2024 09:30" to "04.01.2024 20:00", rows["Дата регистрации:"] to rows["Дата заполнения:"])
        assertTrue(response.toMailItem().message.contains("Дата заполнения: 04.01.2024 20:00"))
    }

    @Test
    fun systemFieldsAreKeyedByCode() {
        fun field(system: Boolean) = ServiceFieldResult("uuid", "t", "h", ServiceFieldTypeResult.NUMBER,
            true, false, system, "CODE", "1", null, null).toServiceField()
        // A system field takes its code from the code argument and any other field from its uuid;
        // the type maps across either way.
        assertEquals("CODE", field(true).code)
        assertEquals("uuid", field(false).code)
        assertEquals(ServiceFieldType.NUMBER, field(true).type)
    }
}
