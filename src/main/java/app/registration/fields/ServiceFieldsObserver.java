/*
 * Turns the result of the options request started by ServiceFieldsStep into the field list and
 * starting values that ServiceFieldsState publishes. On success it copies the step's fields and,
 * when the case count is not fixed, adds a numeric case-count field limited by the options' mobile
 * case maximum. It then seeds one valid ServiceFieldValue per field, keyed by id, and passes list,
 * values and the noCase flag to state.update. On error it only sets the status flow to 1.
 */
package app.registration.fields;

import android.util.Log;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.registration.ManageOptions;
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import errors.ErrorResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ServiceFieldsObserver implements ResultCallback {
    public final ServiceFieldsStep step;

    public ServiceFieldsObserver(ServiceFieldsStep step) {
        super();
        this.step = step;
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast assumes the use case delivers ManageOptions; any other type throws
        // ClassCastException before the not-null check runs.
        ManageOptions result = (ManageOptions) o;
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("Logs", "options = " + result);
        ServiceFieldsState state = this.step.state;
        int maxCasesMobile = result.getMaxCasesMobile();
        List<ServiceFieldNewEO> fields = this.step.fields;
        final boolean noCase = this.step.noCase;
        ArrayList arrayList = null;
        if (fields != null) {
            // Works on a mutable copy so that inserting the extra field leaves the step's own list
            // unchanged; a null list stays null and yields an empty value map.
            arrayList = (ArrayList) CollectionsKt.toMutableList(fields);
        }
        // Without a fixed case count the user enters it in an extra leading field
        if (!noCase) {
            if (arrayList != null) {
                // Id 0000 is the key ServiceFieldsResult.getCasesCountText reads first, and
                // maxCasesMobile from the options is passed as the last argument.
                arrayList.add(0, new ServiceFieldNewEO("0000",
                        "\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0434\u0435\u043b", "", "NUMBER",
                        true, "1", Integer.valueOf(1), Integer.valueOf(maxCasesMobile)));
            }
        }
        // LinkedHashMap keeps values in field order; if two fields share an id, the entry keeps
        // its first position but holds the later value.
        final Map result2 = new LinkedHashMap();
        if (arrayList != null) {
            final ArrayList previousValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (ServiceFieldNewEO field : (ArrayList<ServiceFieldNewEO>) arrayList) {
                ServiceFieldValue serviceFieldValue = new ServiceFieldValue(field.getCorrectDefaultValue(), true, field.getType());
                previousValues.add((ServiceFieldValue) result2.put(field.getId(), serviceFieldValue));
            }
        }
        state.update(arrayList, result2, noCase);
    }

    @Override
    public final void onError(ErrorResult error) {
        // Status 1 marks the failure; fields, values and validity keep whatever the last
        // successful update left.
        this.step.state.stateData.setValue(1);
    }
}
