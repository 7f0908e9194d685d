package app.registration.fields;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import oe.n_2;
import oe.s_2;

import ud.m_2;

public final class ServiceFieldsState {
    public List<ServiceFieldNewEO> fields;
    public Map<String, ServiceFieldValue> fieldValues;
    public boolean loaded;
    public final n_2 result;
    public final n_2 state;
    public final s_2 resultData;
    public final s_2 stateData;
    public final s_2 validData;
    public final n_2 valid;

    /**
     * fields is still null when read here, so the first published pair holds a null list and
     * m_2.s.
     */
    public ServiceFieldsState() {
        List<ServiceFieldNewEO> list = this.fields;
        Map<String, ServiceFieldValue> map = m_2.s;
        this.fieldValues = map;
        s_2 pairData = g_2.h(new Pair<>(list, map));
        this.resultData = pairData;
        // stateData starts at 2. update sets it to 0, and ServiceFieldsObserver.onError sets it to
        // 1.
        this.stateData = g_2.h(2);
        this.validData = g_2.h(null);
        this.result = new n_2<>(pairData);
        this.state = new n_2<>(this.stateData);
        this.valid = new n_2<>(this.validData);
    }

    /**
     * Fields, values and validity are published before stateData turns 0, so whatever reacts to 0
     * already finds them set.
     */
    public final void update(List<ServiceFieldNewEO> fields, Map<String, ServiceFieldValue> fieldValues, boolean noCase) {
        Intrinsics.checkNotNullParameter(fieldValues, "fieldValues");
        this.fields = fields;
        this.fieldValues = fieldValues;
        this.loaded = noCase;
        this.resultData.setValue(new Pair<>(fields, fieldValues));
        // An empty map counts as all valid. The scan stops at the first invalid value.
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
