/*
 * Base of the changes that belong only to the additional services screen, which
 * AdditionalServicesViewModel.reduce handles; its one subtype carries no data.
 */
package additionalservices;

import mvi.Change;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdditionalServicesChange implements Change {

    /**
     * Additional services were loaded.
     */
    public static final class AdditionalServicesLoaded extends AdditionalServicesChange {

        /**
         * Any two AdditionalServicesLoaded instances are equal, because the check compares two
         * nulls; hashCode returns a constant 0 to match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdditionalServicesLoaded)) {
                return false;
            }
            AdditionalServicesLoaded additionalServicesLoaded = (AdditionalServicesLoaded) obj;
            additionalServicesLoaded.getClass();
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "AdditionalServicesLoaded(additionalServices=null)";
        }
    }
}
