/*
 * Value object for the outcome of the new-service step: a chosen service, its child services, its
 * fields, a zenlavia list and a flag asking for the empty-service dialog. The full constructor
 * stores all five as given, while the other two fill in defaults, the bitmask one deciding per
 * argument. Equality, hashing and toString cover all five fields.
 */
package newservice;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.r_2;

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SelectNewServiceResult {
    public final ServiceResultNewEO service;
    public final List<ServiceResultNewEO> services;
    public final List<ServiceFieldNewEO> fields;
    public final List<ZenlaviaResult> zenlavia;
    /**
     * The one mutable field; changing it alters equals and hashCode, so a result changed while it
     * is a key in a hash-based collection can no longer be found there.
     */
    public boolean showEmptyServiceDialog;

    /**
     * zenlavia is null here, unlike the bitmask constructor, which gives an empty list when bit 8
     * is set.
     */
    public static final SelectNewServiceResult EMPTY = new SelectNewServiceResult(null, null, null, null, false);

    @Override
    public final String toString() {
        StringBuilder builder = b_2.i("SelectNewServiceResult(service=");
        builder.append(this.service);
        builder.append(", services=");
        builder.append(this.services);
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", zenlavia=");
        builder.append(this.zenlavia);
        builder.append(", showEmptyServiceDialog=");
        return r_2.h(builder, showEmptyServiceDialog, ')');
    }

    public SelectNewServiceResult(ServiceResultNewEO serviceResultNewEO,
                                  List<ServiceResultNewEO> children,
                                  List<ServiceFieldNewEO> fields,
                                  List<ZenlaviaResult> zenlavia,
                                  boolean showEmptyServiceDialog) {
        this.service = serviceResultNewEO;
        this.services = children;
        this.fields = fields;
        this.zenlavia = zenlavia;
        this.showEmptyServiceDialog = showEmptyServiceDialog;
    }

    /** Only the service; the rest take their defaults. */
    public SelectNewServiceResult(ServiceResultNewEO serviceResultNewEO) {
        // 14 is 2 | 4 | 8, so children and fields become null, zenlavia becomes EmptyList.INSTANCE
        // and the dialog flag is false.
        this(serviceResultNewEO, null, null, null, 14);
    }

    // Each set bit of i replaces the matching argument with its default value.
    public SelectNewServiceResult(ServiceResultNewEO serviceResultNewEO,
                                  List children,
                                  List c,
                                  List zenlavia,
                                  int i) {
        // Bit 1 is never tested, so the service is always kept. For example, i = 6 nulls children
        // and c but keeps zenlavia, and i = 8 swaps zenlavia for EmptyList. showEmptyServiceDialog
        // is always false through this path.
        this(serviceResultNewEO, (i & 2) != 0 ? null : children,
                (i & 4) != 0 ? null : c,
                (i & 8) != 0 ? EmptyList.INSTANCE : zenlavia, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectNewServiceResult)) {
            return false;
        }

        SelectNewServiceResult other = (SelectNewServiceResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, so unset parts match each other.
        if (!Intrinsics.areEqual(service, other.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(services, other.services)) {
            return false;
        }
        if (!Intrinsics.areEqual(fields, other.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(zenlavia, other.zenlavia)) {
            return false;
        }
        if (showEmptyServiceDialog != other.showEmptyServiceDialog) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each part is folded in with the usual multiply-by-31 step, a null counting as 0 and the
        // flag as 1 or 0. EMPTY therefore hashes to 0, while the one-argument constructor with a
        // null service gives 31, because an empty list's hash is 1.
        int result = service == null ? 0 : service.hashCode();
        int result2 = (result * 31) + (services == null ? 0 : services.hashCode());
        int result3 = (((result2 * 31) + (fields == null ? 0 : fields.hashCode())) * 31) +
                (zenlavia != null ? zenlavia.hashCode() : 0);
        return (result3 * 31) + (showEmptyServiceDialog ? 1 : 0);
    }
}
