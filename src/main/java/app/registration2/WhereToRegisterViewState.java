/*
 * Immutable snapshot of the where-to-register screen: the service type list with its load flags,
 * the selected type, and the filial free times with their load flags. reduce never changes a state
 * in place; it derives the next one through copy$default, whose mask picks which fields carry
 * over. equals and hashCode cover all seven fields, so distinctUntilChanged and similar
 * comparisons treat states with equal contents as the same.
 */
package app.registration2;

import com.sc.mfclocal.model.entity.FilialFreeTime;
import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WhereToRegisterViewState {
    /**
     * Null until the first ZenlaviaLoaded; LoadingZenlavia and ZenlaviaError keep it, so a failed
     * reload still shows the previous list.
     */
    public final List<FilialFreeTime> zenlavia;
    /**
     * True only between a LoadingZenlavia and the next ZenlaviaError or ZenlaviaLoaded.
     */
    public final boolean loadingZenlavia;
    /**
     * Set by ZenlaviaError and cleared by LoadingZenlavia. ZenlaviaLoaded keeps it, but every load
     * starts with LoadingZenlavia, which has already cleared it.
     */
    public final boolean loadingZenlaviaError;
    /**
     * True from LoadingServiceTypes until ServiceTypesLoaded or ServiceTypesError.
     */
    public final boolean loadingServiceTypes;
    /**
     * Set by ServiceTypesError and cleared by LoadingServiceTypes; ServiceTypesLoaded keeps it.
     */
    public final boolean loadingServiceTypesError;
    /**
     * Set only by ServiceTypeChanged; every other change carries it over.
     */
    public final ServiceType selectedServiceType;
    /**
     * Null in the initial state and set only by ServiceTypesLoaded; the view model waits for it to
     * become non-null before selecting.
     */
    public final List<ServiceType> serviceTypes;

    public WhereToRegisterViewState(boolean loadingServiceTypes, boolean loadingServiceTypesError, List<ServiceType> serviceTypes,
            ServiceType selectedServiceType, boolean loadingZenlavia, boolean loadingZenlaviaError, List<FilialFreeTime> zenlavia) {
        this.loadingServiceTypes = loadingServiceTypes;
        this.loadingServiceTypesError = loadingServiceTypesError;
        this.serviceTypes = serviceTypes;
        this.selectedServiceType = selectedServiceType;
        this.loadingZenlavia = loadingZenlavia;
        this.loadingZenlaviaError = loadingZenlaviaError;
        this.zenlavia = zenlavia;
    }

    // A set bit in the mask keeps the old value of the matching field instead of the given one.
    public static WhereToRegisterViewState copy$default(WhereToRegisterViewState state, boolean loadingServiceTypes,
            boolean loadingServiceTypesError, List serviceTypes, ServiceType selectedServiceType, boolean loadingZenlavia,
            boolean loadingZenlaviaError, List zenlavia, int mask) {
        // Bits are 1 loadingServiceTypes, 2 loadingServiceTypesError, 4 serviceTypes, 8
        // selectedServiceType, 16 loadingZenlavia, 32 loadingZenlaviaError and 64 zenlavia. Mask 79 =
        // 64+8+4+2+1 keeps everything but the two filial flags. Mask 0 takes every argument.
        boolean newLoadingServiceTypes = (mask & 1) != 0 ? state.loadingServiceTypes : loadingServiceTypes;
        boolean newLoadingServiceTypesError = (mask & 2) != 0 ? state.loadingServiceTypesError : loadingServiceTypesError;
        List newServiceTypes = (mask & 4) != 0 ? state.serviceTypes : serviceTypes;
        ServiceType newSelectedServiceType = (mask & 8) != 0 ? state.selectedServiceType : selectedServiceType;
        boolean newLoadingZenlavia = (mask & 16) != 0 ? state.loadingZenlavia : loadingZenlavia;
        boolean newLoadingZenlaviaError = (mask & 32) != 0 ? state.loadingZenlaviaError : loadingZenlaviaError;
        List newZenlavia = (mask & 64) != 0 ? state.zenlavia : zenlavia;
        // The constructor takes its arguments in bit order, not in field declaration order.
        return new WhereToRegisterViewState(newLoadingServiceTypes, newLoadingServiceTypesError, newServiceTypes,
                newSelectedServiceType, newLoadingZenlavia, newLoadingZenlaviaError, newZenlavia);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.i("WhereToRegisterViewState(loadingServiceTypes=");
        builder.append(this.loadingServiceTypes);
        builder.append(", loadingServiceTypesError=");
        builder.append(this.loadingServiceTypesError);
        builder.append(", serviceTypes=");
        builder.append(this.serviceTypes);
        builder.append(", selectedServiceType=");
        builder.append(this.selectedServiceType);
        builder.append(", loadingZenlavia=");
        builder.append(this.loadingZenlavia);
        builder.append(", loadingZenlaviaError=");
        builder.append(this.loadingZenlaviaError);
        builder.append(", zenlavia=");
        return android.support.v4.media.b_2.h(builder, this.zenlavia, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhereToRegisterViewState)) {
            return false;
        }
        WhereToRegisterViewState whereToRegisterViewState = (WhereToRegisterViewState) obj;
        // Lists are compared with List.equals, and Intrinsics.areEqual treats two nulls as equal.
        return this.loadingServiceTypes == whereToRegisterViewState.loadingServiceTypes && this.loadingServiceTypesError == whereToRegisterViewState.loadingServiceTypesError && Intrinsics.areEqual(this.serviceTypes, whereToRegisterViewState.serviceTypes) && Intrinsics.areEqual(this.selectedServiceType, whereToRegisterViewState.selectedServiceType) && this.loadingZenlavia == whereToRegisterViewState.loadingZenlavia && this.loadingZenlaviaError == whereToRegisterViewState.loadingZenlaviaError && Intrinsics.areEqual(this.zenlavia, whereToRegisterViewState.zenlavia);
    }

    @Override
    public final int hashCode() {
        boolean z = this.loadingServiceTypes;
        // Each boolean adds 1 or 0 before the next multiply by 31, and a null reference adds 0;
        // the initial state hashes to 0, and a state with only loadingZenlaviaError set hashes to
        // 1 * 31 = 31.
        int i = 1;
        int i2 = z ? 1 : 0;
        int i4 = i2 * 31;
        boolean z2 = this.loadingServiceTypesError;
        int i5 = z2 ? 1 : 0;
        int i7 = (i4 + i5) * 31;
        List<ServiceType> list = this.serviceTypes;
        int i8 = 0;
        int hashCode = (i7 + (list == null ? 0 : list.hashCode())) * 31;
        ServiceType serviceType = this.selectedServiceType;
        int hashCode2 = (hashCode + (serviceType == null ? 0 : serviceType.hashCode())) * 31;
        boolean z3 = this.loadingZenlavia;
        int i9 = z3 ? 1 : 0;
        int i11 = (hashCode2 + i9) * 31;
        boolean z4 = this.loadingZenlaviaError;
        // i starts at 1 and falls to 0 when the flag is false, so this flag adds 1 or 0 like the
        // others.
        if (!z4) {
            i = z4 ? 1 : 0;
        }
        int i12 = (i11 + i) * 31;
        List<FilialFreeTime> list2 = this.zenlavia;
        if (list2 != null) {
            i8 = list2.hashCode();
        }
        return i12 + i8;
    }
}
