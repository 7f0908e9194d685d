/*
 * Holds the latest service fields and their values, and exposes them, a status number and an
 * all-valid flag as read-only state flows. The constructor starts the status at 2 with an empty
 * value map. ServiceFieldsObserver calls update, which publishes the new pair, recomputes validity
 * and sets the status to 0. An error only sets the status to 1.
 */
package app.registration.fields;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ServiceFieldsState {
    public List<ServiceFieldNewEO> fields;
    public Map<String, ServiceFieldValue> fieldValues;
    public boolean loaded;
    public final StateFlow<Pair<List<ServiceFieldNewEO>, Map<String, ServiceFieldValue>>> fieldsData;
    public final StateFlow<Integer> fieldsState;
    public final MutableStateFlow<Pair<List<ServiceFieldNewEO>, Map<String, ServiceFieldValue>>> resultData;
    public final MutableStateFlow<Integer> stateData;
    public final MutableStateFlow<Boolean> validData;
    public final StateFlow<Boolean> valid;

    public ServiceFieldsState() {
        // fields is still null at this point, so the first published pair carries a null list and
        // an empty map.
        List<ServiceFieldNewEO> list = this.fields;
        Map<String, ServiceFieldValue> map = MapsKt.emptyMap();
        this.fieldValues = map;
        MutableStateFlow<Pair<List<ServiceFieldNewEO>, Map<String, ServiceFieldValue>>> pairData = g_2.h(new Pair<>(list, map));
        this.resultData = pairData;
        this.stateData = g_2.h(2);
        this.validData = g_2.h(null);
        // Collectors get the read-only views, while writers use the mutable fields, as
        // ServiceFieldsStep and ServiceFieldsObserver do with stateData.
        this.fieldsData = FlowKt.asStateFlow(pairData);
        this.fieldsState = FlowKt.asStateFlow(this.stateData);
        this.valid = FlowKt.asStateFlow(this.validData);
    }

    public final void update(List<ServiceFieldNewEO> fields, Map<String, ServiceFieldValue> fieldValues, boolean noCase) {
        Intrinsics.checkNotNullParameter(fieldValues, "fieldValues");
        this.fields = fields;
        this.fieldValues = fieldValues;
        this.loaded = noCase;
        // The pair is published before validity and status, so a collector that reacts to status 0
        // already finds the new fields.
        this.resultData.setValue(new Pair<>(fields, fieldValues));
        // Validity is true only if every value in the map is valid, and the loop stops at the
        // first invalid one; an empty map gives true.
        boolean allValid = true;
        Iterator<Map.Entry<String, ServiceFieldValue>> iterator = fieldValues.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (!iterator.next().getValue().getValid()) {
                    allValid = false;
                    break;
                }
            } else {
                break;
            }
        }
        this.validData.setValue(allValid);
        this.stateData.setValue(0);
    }
}
