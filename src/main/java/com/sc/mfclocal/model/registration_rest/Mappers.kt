/*
 * Converts REST result objects into the app's registration entities, and turns a registration
 * response into an email and display rows. A registration result travels through
 * toRegistrationResponse, which decodes its JSON payload, builds the ticket number and parses the
 * dates. The resulting RegistrationResponse then feeds either toMailItem or toRegistrationResults.
 * The NewEO results are first turned into the older result types, for example AddressResultNewEO
 * to AddressResult to Affiliate. The SimpleDateFormat instances at the top level are shared by
 * every call in this file.
 */
package com.sc.mfclocal.model.registration_rest

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.sc.mfclocal.model.entity.MailItem
import com.sc.mfclocal.model.entity.registration.Affiliate
import com.sc.mfclocal.model.entity.registration.Locality
import com.sc.mfclocal.model.entity.registration.ManageOptions
import com.sc.mfclocal.model.entity.registration.Region
import com.sc.mfclocal.model.entity.registration.RegistrationResponse
import com.sc.mfclocal.model.entity.registration.Service
import com.sc.mfclocal.model.entity.registration.ServiceField
import com.sc.mfclocal.model.entity.registration.ServiceFieldType
import com.sc.mfclocal.model.entity.registration.ServiceInfo
import com.sc.mfclocal.model.entity.registration.TimeAccess
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.registration_rest.results.AddressResult
import com.sc.mfclocal.model.registration_rest.results.AddressResultNewEO
import com.sc.mfclocal.model.registration_rest.results.AffiliateResult
import com.sc.mfclocal.model.registration_rest.results.LocalityResult
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResult
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResultNewEO
import com.sc.mfclocal.model.registration_rest.results.PayloadSuccessResult
import com.sc.mfclocal.model.registration_rest.results.RegionResult
import com.sc.mfclocal.model.registration_rest.results.RegistrationResponseResult
import com.sc.mfclocal.model.registration_rest.results.ServiceFieldResult
import com.sc.mfclocal.model.registration_rest.results.ServiceFieldTypeResult
import com.sc.mfclocal.model.registration_rest.results.ServiceInfoPskovResult
import com.sc.mfclocal.model.registration_rest.results.ServiceInfoResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import com.sc.mfclocal.model.registration_rest.results.TimeAccessResult
import com.sc.mfclocal.model.registration_rest.results.TimeStateResult
import registration.RegistrationResultViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day-only pattern used by toFreeDate.
 */
@SuppressLint("ConstantLocale")
private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

/**
 * Parses TimeStateResult timelines, written as day.month.year hour:minute.
 */
@SuppressLint("ConstantLocale")
private val TIME_FORMAT = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

/**
 * The English locale lets month abbreviations and the AM/PM marker in payload times parse whatever
 * the device language is. The hh field is a 12-hour clock that needs that marker.
 */
val REGISTRATION_RESPONSE_DATE_FORMAT = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH)

/**
 * Same pattern as TIME_FORMAT, but used only to format dates for display in toRegistrationResults.
 */
@SuppressLint("ConstantLocale")
private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

/**
 * Maps a payload prefix code to the letter placed before the client number. A code not in this map
 * gives no letter at all.
 */
private val PREFIX_MAP = hashMapOf(
    "ru_a" to "А",
    "ru_b" to "Б",
    "ru_v" to "В",
    "ru_g" to "Г",
    "ru_d" to "Д",
    "ru_e" to "Е",
    "ru_j" to "Ж",
    "ru_z" to "З",
    "ru_i" to "И",
    "ru_k" to "К",
    "ru_l" to "Л",
    "ru_m" to "М",
    "ru_n" to "Н",
    "ru_o" to "О",
    "ru_p" to "П",
    "ru_r" to "Р",
    "ru_s" to "С"
)

fun AddressResultNewEO.toAddressResult(): AddressResult =
    AddressResult(
        infoboxName = name,
        infoboxAddress = address,
        infoboxUuid = uuid
    )

/**
 * The uuid becomes the affiliate identifier and the address its second value.
 */
fun AddressResult.toAffiliate() = Affiliate(infoboxUuid, infoboxAddress)

/**
 * Formats dates with its own local formatter instead of the shared ones. The lines appear in the
 * same order as the fixed rows of toRegistrationResults, but custom fields are left out.
 */
fun RegistrationResponse.toMailItem(): MailItem
{
    val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    val body = StringBuilder()

    body.append("Номер талона: ").append(clientNumber).append("\n")
        .append("Название услуги: ").append(serviceName).append("\n")
        .append("Дата регистрации: ").append(format.format(registrationDate)).append("\n")
        .append("Дата заполнения: ").append(format.format(fillDate)).append("\n")
        .append("ФИО: ").append(fio).append("\n")
        .append("Телефон: ").append(phone).append("\n")
        .append("Филиал: ").append(affiliateName)

    return MailItem(email, "Запись в МФЦ", body.toString())
}

/**
 * shortTos becomes the confirmation text and fullTos the rules text. maxCasesMobile passes through
 * unchanged, so it may still be null here.
 */
fun ManageOptionsResultNewEO.toManageOptionsResult(): ManageOptionsResult =
    ManageOptionsResult(
        confirmMessageText = shortTos,
        rulesText = fullTos,
        maxCasesMobile = maxCasesMobile
    )

fun RegistrationRequestModel.toRegistrationNoCaseCountModel(): RegistrationNoCaseCountModel =
    RegistrationNoCaseCountModel(
        serviceId = serviceId,
        mfcId = mfcId,
        start = start,
        customer = customer,
        fields = fields,
        source = source
    )

/**
 * The payload is a JSON string decoded by Gson. Malformed JSON throws, and so does a regTime or
 * fillTime that does not match REGISTRATION_RESPONSE_DATE_FORMAT. email defaults to empty when the
 * caller does not supply one.
 */
fun RegistrationResponseResult.toRegistrationResponse(affiliateName: String, fieldsTitles: Map<String, String>, email: String = ""): RegistrationResponse
{
    val responsePayload = Gson().fromJson(payload, PayloadSuccessResult::class.java)

    val uuid = responsePayload.uuid
    // For example, prefix "ru_a" with clientNum 12 gives "А12", while an unknown or missing prefix
    // gives just "12".
    val clientNumber = (PREFIX_MAP[responsePayload.prefix]
        ?: "") + responsePayload.clientNum
    val serviceName = responsePayload.serviceName
    val regDate = REGISTRATION_RESPONSE_DATE_FORMAT.parse(responsePayload.regTime)
    val fillDate = REGISTRATION_RESPONSE_DATE_FORMAT.parse(responsePayload.fillTime)
    val fio = responsePayload.additionalInfo.secondName
    val phone = responsePayload.additionalInfo.phone

    // Strip quotes from keys and values, then replace keys with their display titles where known
    val fields = responsePayload.additionalInfo.fields.mapKeys {
        it.key.filterNot { symbol -> symbol == '"' }
    }.mapValues {
        it.value.filterNot { symbol -> symbol == '"' }
    }.mapKeys {
        // mapKeys keeps only the last entry when two keys collapse to the same key. That can
        // happen after quotes are stripped, or when two keys share one display title.
        fieldsTitles[it.key] ?: it.key
    }

    return RegistrationResponse(
        uuid = uuid,
        clientNumber = clientNumber,
        serviceName = serviceName,
        registrationDate = regDate,
        fillDate = fillDate,
        fio = fio,
        phone = phone,
        fields = fields,
        affiliateName = affiliateName,
        email = email
    )
}

/**
 * Custom form fields come first and the seven fixed rows follow them, so the list is at least
 * seven items long.
 */
fun RegistrationResponse.toRegistrationResults(): List<RegistrationResultViewHolder>
{
    val fields = listOf(
        RegistrationResultViewHolder("Номер талона:", clientNumber),
        RegistrationResultViewHolder("Название услуги:", serviceName),
        RegistrationResultViewHolder("Дата регистрации:", dateFormat.format(registrationDate)),
        RegistrationResultViewHolder("Дата заполнения:", dateFormat.format(fillDate)),
        RegistrationResultViewHolder("ФИО:", fio),
        RegistrationResultViewHolder("Телефон:", phone),
        RegistrationResultViewHolder("Филиал:", affiliateName)
    )

    // A null field value stays null in its row. "true" and "false" become "да" and "нет".
    val customFormFields = this.fields.map { (name, value) ->
        RegistrationResultViewHolder(name, value?.booleanToRussian())
    } + fields

    return customFormFields
}

/**
 * Matching is exact and case-sensitive, so "True" or " true" are returned unchanged.
 */
private fun String.booleanToRussian(): String
{
    return when
    {
        this == "true" -> "да"
        this == "false" -> "нет"
        else -> this
    }
}

fun ServiceResultNewEO.toService(): Service =
    Service(uuid = _id, name = name)

/**
 * Only system fields are keyed by code, and a system field whose code is null throws. A null
 * system flag is treated as non-system, so such a field uses uuid.
 */
fun ServiceFieldResult.toServiceField(): ServiceField =
    ServiceField(
        code = if (system == true) code!! else uuid,
        title = title,
        hint = hint,
        type = type.toServiceFieldType(),
        required = required,
        defaultValue = defaultValue,
        minValue = minValue,
        maxValue = maxValue
    )

fun ServiceFieldTypeResult.toServiceFieldType(): ServiceFieldType =
    when (this)
    {
        ServiceFieldTypeResult.STRING -> ServiceFieldType.STRING
        ServiceFieldTypeResult.NUMBER -> ServiceFieldType.NUMBER
        ServiceFieldTypeResult.BOOLEAN -> ServiceFieldType.BOOLEAN
        ServiceFieldTypeResult.CHECKBOX -> ServiceFieldType.CHECKBOX
    }

/**
 * Deleted fields are dropped before conversion, and the remaining fields keep their original
 * order.
 */
fun ServiceInfoResult.toServiceInfo(): ServiceInfo =
    ServiceInfo(
        uuid = serviceUuid,
        name = serviceName,
        fields = fieldsList().filter { !it.deleted }.map(ServiceFieldResult::toServiceField)
    )

fun TimeAccessResult.toTimeAccess(): TimeAccess =
    when (this)
    {
        TimeAccessResult.OPEN -> TimeAccess.OPEN
        TimeAccessResult.CLOSE -> TimeAccess.CLOSE
    }

/**
 * Takes the last uuid in infoboxList, and returns null when the list is empty.
 */
fun AffiliateResult.toAffiliate() =
    this.infoboxList.lastOrNull()?.let { Affiliate(it, address) }

fun LocalityResult.toLocality(): Locality =
    Locality(
        uuid = uuid,
        name = name
    )

/**
 * maxCasesMobile must be set by this point, because a null value throws a NullPointerException.
 */
fun ManageOptionsResult.toManageOptions(): ManageOptions {
    return ManageOptions(
        confirmMessageText = confirmMessageText,
        rulesText = rulesText,
        maxCasesMobile = maxCasesMobile!!
    )
}

fun ServiceResult.toService(): Service =
    Service(uuid = uuid, name = title)

fun RegionResult.toRegion(): Region =
    Region(
        uuid = uuid,
        name = name
    )

/**
 * Throws ParseException when the start of the string does not match day.month.year. Text after a
 * matching date is ignored.
 */
fun String.toFreeDate(): Date =
    DATE_FORMAT.parse(this)

/**
 * Same conversion as ServiceInfoResult.toServiceInfo: deleted fields are dropped and the order is
 * kept.
 */
fun ServiceInfoPskovResult.toServiceInfo(): ServiceInfo =
    ServiceInfo(
        uuid = serviceUuid,
        name = serviceName,
        fields = fieldsList().filter { !it.deleted }.map(ServiceFieldResult::toServiceField)
    )

/**
 * Throws when the timeline does not match TIME_FORMAT. The access value is mapped one-to-one by
 * toTimeAccess.
 */
fun TimeStateResult.toTimeState(): TimeState =
    TimeState(
        time = TIME_FORMAT.parse(this.timeline),
        access = this.access.toTimeAccess()
    )
