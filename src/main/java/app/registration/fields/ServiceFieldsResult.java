/*
 * Immutable snapshot of the service-fields step: the field list, the values by field id, whether
 * the case count is entered, and a case-count limit. getCasesCountText pulls the entered case
 * count out of the values. allFieldsValid checks that every listed field has a valid value. equals
 * and hashCode compare all four fields, so two snapshots built from equal lists and maps are
 * interchangeable.
 */
package app.registration.fields;

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class ServiceFieldsResult {
    /**
     * Shared starting value with no fields and an empty map; 12 is 8 + 4, so bit 4 forces
     * noCaseCount to false, and the constructor does not look at bit 8.
     */
    public static final ServiceFieldsResult EMPTY;
    public final List<ServiceFieldNewEO> fields;
    public final Map<String, ServiceFieldValue> fieldValues;
    public final boolean noCaseCount;
    public final int maxCasesCount;

    static {
        ServiceFieldsResult EMPTY2 = new ServiceFieldsResult(null, MapsKt.emptyMap(), false, 12);
        EMPTY = EMPTY2;
    }

    /**
     * Only bit 4 of the mask is tested. maxCasesCount ends up 0 for every instance, whatever the
     * arguments.
     */
    public ServiceFieldsResult(List fields, Map fieldValues, boolean noCaseCount, int mask) {
        Intrinsics.checkNotNullParameter(fieldValues, "fieldValues");
        // Bit 4 of the mask means noCaseCount was left at its default
        if ((mask & 4) != 0) {
            noCaseCount = false;
        }
        this.fields = fields;
        this.fieldValues = fieldValues;
        this.noCaseCount = noCaseCount;
        this.maxCasesCount = 0;
    }

    /** maxCasesCount left at its default (0), as Kotlin callers build it. */
    public ServiceFieldsResult(List fields, Map fieldValues, boolean noCaseCount) {
        this(fields, fieldValues, noCaseCount, 0);
    }

    /**
     * Returns null when the case count is not entered or there are no values. Otherwise it prefers
     * the 0000 field added by ServiceFieldsObserver and falls back to COUNT_CASES. For example,
     * values {0000: "3"} give "3", while a 0000 entry whose value is null falls through to
     * COUNT_CASES, and a missing COUNT_CASES then gives null.
     */
    public final String getCasesCountText() {
        String text = null;
        if (!this.noCaseCount) {
            Map<String, ServiceFieldValue> fieldValues = this.fieldValues;
            boolean empty = true;
            if (fieldValues != null && !fieldValues.isEmpty()) {
                empty = false;
            }
            if (!empty) {
                ServiceFieldValue field0000 = this.fieldValues.get("0000");
                if (field0000 != null) {
                    String value = field0000.getValue();
                    if (value != null) {
                        return value;
                    }
                }
                ServiceFieldValue countCases = this.fieldValues.get("COUNT_CASES");
                if (countCases != null) {
                    text = countCases.getValue();
                }
            }
        }
        return text;
    }

    /**
     * A null list gives false and an empty list gives true. Each listed field needs an entry in
     * fieldValues marked valid, and the loop stops at the first miss. Map entries without a listed
     * field are ignored here, unlike ServiceFieldsState.update, which checks every entry in the
     * map.
     */
    public final boolean allFieldsValid() {
        List<ServiceFieldNewEO> fields = this.fields;
        boolean valid = false;
        if (fields != null) {
            int valid2 = 1;
            if (!fields.isEmpty()) {
                for (ServiceFieldNewEO it : fields) {
                    ServiceFieldValue fieldValue = this.fieldValues.get(it.getId());
                    if (!(fieldValue != null && fieldValue.getValid())) {
                        valid2 = 0;
                        break;
                    }
                }
            }
            if (valid2 == 1) {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public String toString() {
        return "ServiceFieldsResult(fields=" + this.fields + ", fieldValues=" + this.fieldValues + ", noCaseCount=" + this.noCaseCount + ", maxCasesCount=" + this.maxCasesCount + ")";
    }

    public ServiceFieldsResult() {
        throw null;
    }

    /**
     * Folds the four fields with multiplier 31: a null list counts as 0 and the flag as 1 or 0.
     * These are the same fields equals compares, so equal snapshots hash alike.
     */
    @Override
    public final int hashCode() {
        int valueCode5;
        int valueCode3;
        List<ServiceFieldNewEO> fields = this.fields;
        if (fields == null) {
            valueCode3 = 0;
        } else {
            valueCode3 = fields.hashCode();
        }
        int valueCode2 = this.fieldValues.hashCode();
        int valueCode4 = this.noCaseCount ? 1 : 0;
        if (valueCode4 != 0) {
            valueCode5 = 1;
        } else {
            valueCode5 = valueCode4;
        }
        return ((((valueCode3 * 31 + valueCode2) * 31 + valueCode5) * 31) + Integer.hashCode(this.maxCasesCount));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceFieldsResult)) {
            return false;
        }
        ServiceFieldsResult serviceFieldsResult = (ServiceFieldsResult) other;
        if (!Intrinsics.areEqual(this.fields, serviceFieldsResult.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldValues, serviceFieldsResult.fieldValues)) {
            return false;
        }
        if (this.noCaseCount != serviceFieldsResult.noCaseCount) {
            return false;
        }
        if (this.maxCasesCount != serviceFieldsResult.maxCasesCount) {
            return false;
        }
        return true;
    }
}
