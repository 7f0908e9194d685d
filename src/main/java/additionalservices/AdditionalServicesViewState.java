/*
 * Immutable state of the additional services screen: a load-refresh model, a receivedToken flag
 * and a nullable list of services. Updates go through copy, whose bit mask decides which fields
 * are kept from the old state. equals and hashCode use all three fields.
 */
package additionalservices;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.loadrefresh.LRModel;
import app.loadrefresh.StateProvider;

public final class AdditionalServicesViewState implements StateProvider {
    public final LRModel loadRefreshModel;
    public final ArrayList<Service.AdditionalService> services;
    public final boolean receivedToken;

    /**
     * lrModel must be non-null or the check throws; services may be null.
     */
    public AdditionalServicesViewState(LRModel lrModel, boolean receivedToken, ArrayList<Service.AdditionalService> services) {
        Intrinsics.checkNotNullParameter(lrModel, "lrModel");
        this.loadRefreshModel = lrModel;
        this.receivedToken = receivedToken;
        this.services = services;
    }

    /**
     * Copies the state; each set bit of mask keeps the current value of its field.
     */
    public static AdditionalServicesViewState copy(AdditionalServicesViewState vs, LRModel lrModel,
                                                   ArrayList<Service.AdditionalService> services, int mask) {
        // Bit 1 keeps the old model; when it is clear, the passed lrModel is used and must be
        // non-null.
        if ((mask & 1) != 0) {
            lrModel = vs.loadRefreshModel;
        }
        // Bit 2 keeps receivedToken; when it is clear, the copy gets false, because there is no
        // parameter for this field.
        boolean receivedToken = (mask & 2) != 0 ? vs.receivedToken : false;
        // Bit 4 keeps the old list; otherwise the passed list is used, which may be null.
        ArrayList<Service.AdditionalService> resultList = (mask & 0x4) != 0 ? vs.services : services;
        Intrinsics.checkNotNullParameter(lrModel, "lrModel");
        return new AdditionalServicesViewState(lrModel, receivedToken, resultList);
    }

    @Override
    public AdditionalServicesViewState withState(LRModel model) {
        // Mask 6 takes the new model and keeps receivedToken and services.
        return copy(this, model, null, 6);
    }

    @Override
    public LRModel getState() {
        return loadRefreshModel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdditionalServicesViewState)) {
            return false;
        }
        AdditionalServicesViewState vs = (AdditionalServicesViewState) o;
        if (!Intrinsics.areEqual(this.loadRefreshModel, vs.loadRefreshModel)) {
            return false;
        }
        if (this.receivedToken != vs.receivedToken) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, vs.services)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.loadRefreshModel.hashCode() * 31;
        boolean z = this.receivedToken;
        // E.g. with a model hash h, receivedToken true and a null list, this gives (h*31+1)*31.
        return ((hashCode + (z ? 1 : z ? 1 : 0)) * 31) + (this.services == null ? 0 : this.services.hashCode());
    }

    public String toString() {
        return "AdditionalServicesViewState(lrModel=" + this.loadRefreshModel + ", receivedToken=" + this.receivedToken + ", services=" + this.services + ')';
    }
}
