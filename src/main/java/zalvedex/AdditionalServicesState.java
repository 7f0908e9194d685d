/*
 * Two Change values for the additional services screen, both with value equality. Loaded carries
 * the fetched list, and ClaimCreated carries the claim text and a row position.
 */
package zalvedex;

import mvi.Change;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class AdditionalServicesState implements Change {

    public static final class Loaded extends AdditionalServicesState {
        /**
         * May be null: equals uses a null-aware comparison, and hashCode returns 0 for null.
         */
        public final ArrayList<Service.AdditionalService> additionalServices;

        public Loaded(ArrayList<Service.AdditionalService> additionalServices) {
            super();
            this.additionalServices = additionalServices;
        }

        public String toString() {
            return android.support.v4.media.b_2.i("AdditionalServicesLoaded(zalveDex=").append(additionalServices)
                    .append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            return Intrinsics.areEqual(additionalServices, ((Loaded) obj).additionalServices);
        }

        public int hashCode() {
            ArrayList<Service.AdditionalService> arrayList = additionalServices;
            return arrayList == null ? 0 : arrayList.hashCode();
        }
    }

    public static final class ClaimCreated extends AdditionalServicesState {
        public final String claimResult;
        public final int position;

        public ClaimCreated(String claimResult, int position) {
            super();
            // A null claim text is rejected here, which lets hashCode call claimResult.hashCode()
            // without its own check.
            Intrinsics.checkNotNullParameter(claimResult, "claimResult");
            this.claimResult = claimResult;
            this.position = position;
        }

        public String toString() {
            return android.support.v4.media.b_2.g(android.support.v4.media.b_2.i("CreatedClaim(claimResult=").append(claimResult)
                    .append(", position="), position, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimCreated)) {
                return false;
            }
            ClaimCreated claimCreated = (ClaimCreated) other;
            // Equal only when both the text and the position match.
            return Intrinsics.areEqual(claimResult, claimCreated.claimResult) && position == claimCreated.position;
        }

        public int hashCode() {
            // Combines the text hash h and the position as h * 31 + position, so "ok" at position
            // 2 hashes to "ok".hashCode() * 31 + 2.
            return (claimResult.hashCode() * 31) + position;
        }
    }
}
