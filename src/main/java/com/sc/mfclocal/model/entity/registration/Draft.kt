/*
 * Holds the state of a sign-up flow in one data class whose defaults describe a fresh start. No
 * type is chosen (index -1), and the step Counter starts at the sign-up-type step id. The
 * field-value map is empty and the validity and agreement flags are false. Most fields are val, so
 * changes go through copy(). signUpTypeItem, step, item and phone are var and can be reassigned in
 * place.
 */
package com.sc.mfclocal.model.entity.registration

import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import app.model.Counter

/**
 * freeSlotsNotify alone defaults to true. Generated equals and copy() cover every constructor
 * field, including the var ones.
 */
data class Draft(
        val signUpTypeIndex: Int = -1,
        var signUpTypeItem: SignUpTypeItem? = null,
        val signUpTypeItems: List<SignUpTypeItem> = listOf(),
        var step: Counter? = Counter(StepTags.SIGN_UP_TYPE.id),
        var item: ZenlaviaResult? = null,
        val newEOService: ServiceResultNewEO? = null,
        val newEOFields: List<ServiceFieldNewEO>? = null,
        val newEOSourceFields: List<ServiceFieldNewEO>? = null,
        val newEOFieldValues: Map<String, ServiceFieldValue> = emptyMap(),
        val noCaseCount: Boolean = false,
        val newEOZenlavia: List<ZenlaviaResult>? = null,
        val services: List<ServiceResultNewEO>? = null,
        val dates: List<Long>? = null,
        val selectedDate: Long? = null,
        val times: List<TimeState>? = null,
        val selectedTime: TimeState? = null,
        val freeSlotsNotify: Boolean = true,
        val fio: String = "",
        var phone: String = "",
        val email: String = "",
        val fioValid: Boolean = false,
        val phoneValid: Boolean = false,
        val emailValid: Boolean = false,
        val agree: Boolean = false
)
