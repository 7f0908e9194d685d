/*
 * Holds one MutableStateFlow per registration step result, plus loading and agreement flags.
 * Several fields are aliases that point at the same flow objects. A write through any of these
 * names is seen through all of them, and by RegistrationViewModel.isStepValid, which reads the
 * original names. buildFieldValues turns the fields step into a quoted key-to-value map.
 * getFilialId and getFilialIds pull office ids out of the office and service step results.
 */
package app.registration;

import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;

import app.data.FilialMapper;

import app.registration.fields.ServiceFieldsResult;

import filial.FilialResult;

import newservice.SelectNewServiceResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

public final class RegistrationStepResults {
    public final MutableStateFlow<app.registration.signup.SignUpTypeResult> typeState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<FilialResult> mfcState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<SelectNewServiceResult> serviceState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<ServiceFieldsResult> fieldsState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<app.selecttime.flow.SelectTimeResult> timeState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<registration.personalinfo.PersonalInfoResult> personalInfoState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<Boolean> loading = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    /** The personal-info step's agreement flag; the agreement dialog sets it on confirm. */
    public final MutableStateFlow<Boolean> agreementAccepted = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    /** The same step results under the names DraftResultCallback, the office and service steps and the fields step use. */
    public final MutableStateFlow<app.registration.signup.SignUpTypeResult> signUpType = typeState;
    /**
     * filial and addressState are the very object mfcState refers to. Setting an office through
     * either one changes what the MFC validity check sees.
     */
    public final MutableStateFlow<FilialResult> filial = mfcState, addressState = mfcState;
    public final MutableStateFlow<SelectNewServiceResult> newService = serviceState;
    public final MutableStateFlow<ServiceFieldsResult> serviceFields = fieldsState, data = fieldsState;
    public final MutableStateFlow<registration.personalinfo.PersonalInfoResult> personalInfo = personalInfoState;

    // Quotes every key, and the values of TEXT fields, skipping the "0000" entry
    public final LinkedHashMap buildFieldValues() {
        // checkNotNull throws when the fields step has no result yet. The method must only run
        // after that step has produced one.
        ServiceFieldsResult value = (ServiceFieldsResult) this.fieldsState.getValue();
        Intrinsics.checkNotNull(value);
        Map<String, ServiceFieldValue> fieldValues = value.fieldValues;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ServiceFieldValue> entry : fieldValues.entrySet()) {
            // The "0000" entry is dropped before any quoting, so it never reaches the output.
            // Entry order is kept because every map here is a LinkedHashMap.
            if (!Intrinsics.areEqual(entry.getKey(), "0000")) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(FilialMapper.hashCapacity(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            // Second pass: each key is wrapped in double quotes. For example, the key name becomes
            // "name", quotes included.
            linkedHashMap2.put(androidx.fragment.app.a_2.e(new StringBuilder().append('"'), (String) entry2.getKey(), '"'), entry2.getValue());
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(FilialMapper.hashCapacity(linkedHashMap2.size()));
        Iterator it2 = linkedHashMap2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it2.next();
            // Third pass: only values whose type is TEXT are quoted. For example, {name: TEXT Ann,
            // age: NUMBER 30} ends up as {"name": "Ann", "age": 30}.
            linkedHashMap3.put(entry3.getKey(), !Intrinsics.areEqual(((ServiceFieldValue) entry3.getValue()).getType(), "TEXT") ? ((ServiceFieldValue) entry3.getValue()).getValue() : "\"" + ((ServiceFieldValue) entry3.getValue()).getValue() + "\"");
        }
        return linkedHashMap3;
    }

    public final int getFilialId() {
        // Throws when the office step has no result. A result whose filial is null is allowed and
        // yields 0.
        FilialResult value = (FilialResult) this.mfcState.getValue();
        Intrinsics.checkNotNull(value);
        ZenlaviaResult zenlaviaResult = value.filial;
        if (zenlaviaResult != null) {
            Long eo_id = zenlaviaResult.getEo_id();
            if (eo_id != null) {
                // eo_id is preferred when present. It is narrowed by a plain int cast, so only its
                // low 32 bits are kept.
                return (int) eo_id.longValue();
            }
        }
        ZenlaviaResult zenlaviaResult2 = value.filial;
        // When eo_id is missing, _id is used instead. With no filial at all the result is 0.
        return zenlaviaResult2 != null ? zenlaviaResult2.get_id() : 0;
    }

    public final List<Integer> getFilialIds() {
        SelectNewServiceResult value = (SelectNewServiceResult) this.serviceState.getValue();
        // A missing service result and a missing zenlavia list both lead to the empty list below.
        Iterable<ZenlaviaResult> list = value != null ? value.zenlavia : null;
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<ZenlaviaResult> it = list.iterator();
            while (it.hasNext()) {
                Long eo_id = it.next().getEo_id();
                // A null eo_id becomes 0 rather than being skipped. The output therefore has one
                // entry per zenlavia result, in the same order.
                arrayList.add(Integer.valueOf(eo_id != null ? (int) eo_id.longValue() : 0));
            }
            return CollectionsKt.toList(arrayList);
        }
        return CollectionsKt.emptyList();
    }
}
