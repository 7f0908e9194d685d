/*
 * Describes the events the where-to-register reducer folds into view state: loading, failure and
 * success for the service type list and for filial free times, plus a change of the selected
 * service type. Changes with a payload are value objects compared by their single field; the
 * others are stateless singletons. The streams in the view model and KeyZenlaviaMapper emit these,
 * each load starting with its loading change.
 */
package app.registration2;

import com.sc.mfclocal.model.entity.FilialFreeTime;
import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import mvi.Change;

/**
 * reduce handles exactly these seven subclasses, and any other subclass reaches its
 * NoWhenBranchMatchedException. The four singletons do not override equals, so reduce's areEqual
 * match is identity and only their INSTANCE values are recognized; a fresh new ZenlaviaError()
 * would fall through to that exception.
 */
public abstract class WhereToRegisterChange implements Change {

    public static final class ZenlaviaError extends WhereToRegisterChange {
        public static final ZenlaviaError INSTANCE = new ZenlaviaError();
    }

    public static final class ZenlaviaLoaded extends WhereToRegisterChange {
        public final List<FilialFreeTime> zenlavia;

        /**
         * Must not be null, because hashCode calls zenlavia.hashCode() directly. reduce stores it
         * as the view state's zenlavia.
         */
        public ZenlaviaLoaded(List<FilialFreeTime> zenlavia) {
            this.zenlavia = zenlavia;
        }

        @Override // java.lang.Object
        public final String toString() {
            return android.support.v4.media.b_2.h(android.support.v4.media.b_2.i("ZenlaviaLoaded(zenlavia="), this.zenlavia, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZenlaviaLoaded)) {
                return false;
            }
            // Two loads returning equal free-time lists give equal changes.
            return Intrinsics.areEqual(this.zenlavia, ((ZenlaviaLoaded) obj).zenlavia);
        }

        @Override
        public final int hashCode() {
            return this.zenlavia.hashCode();
        }
    }

    public static final class LoadingZenlavia extends WhereToRegisterChange {
        public static final LoadingZenlavia INSTANCE = new LoadingZenlavia();
    }

    public static final class LoadingServiceTypes extends WhereToRegisterChange {
        public static final LoadingServiceTypes INSTANCE = new LoadingServiceTypes();
    }

    public static final class ServiceTypeChanged extends WhereToRegisterChange {
        public final ServiceType serviceType;

        public ServiceTypeChanged(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        @Override // java.lang.Object
        public final String toString() {
            return android.support.v4.media.b_2.i("ServiceTypeChanged(serviceType=").append(this.serviceType).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceTypeChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.serviceType, ((ServiceTypeChanged) obj).serviceType);
        }

        @Override
        public final int hashCode() {
            // The selection must not be null here, because hashCode dereferences it directly,
            // while equals and toString accept null.
            return this.serviceType.hashCode();
        }
    }

    public static final class ServiceTypesError extends WhereToRegisterChange {
        public static final ServiceTypesError INSTANCE = new ServiceTypesError();
    }

    public static final class ServiceTypesLoaded extends WhereToRegisterChange {
        /**
         * Stored by reduce as the state's serviceTypes; when its first entry is non-null, the view
         * model selects that entry on its own. Must not be null, since hashCode calls its hashCode
         * directly.
         */
        public final List<ServiceType> serviceTypes;

        public ServiceTypesLoaded(List<ServiceType> serviceTypes) {
            this.serviceTypes = serviceTypes;
        }

        @Override // java.lang.Object
        public final String toString() {
            return android.support.v4.media.b_2.h(android.support.v4.media.b_2.i("ServiceTypesLoaded(serviceTypes="), this.serviceTypes,
                    ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceTypesLoaded)) {
                return false;
            }
            return Intrinsics.areEqual(this.serviceTypes, ((ServiceTypesLoaded) obj).serviceTypes);
        }

        @Override
        public final int hashCode() {
            return this.serviceTypes.hashCode();
        }
    }
}
