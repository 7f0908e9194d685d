/*
 * Handles the outcome of loading new services for a NewServiceViewModel. Both outcomes turn the
 * loading flag off. On success, a missing or empty service list publishes a step result asking for
 * the empty-service dialog; otherwise the services go into the store and the zenlavia list is
 * saved there.
 */
package newservice;

import android.util.Log;

import callback.ResultCallback;

import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.registration_rest.results.NewServicesResult;

import errors.ErrorResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewServicesLoadCallback implements ResultCallback {
    public final NewServiceViewModel owner;

    @Override
    public final void onError(ErrorResult error) {
        owner.setLoading(false);

    }

    @Override
    public final void onSuccess(Object obj) {
        // The interface is used raw, so the success value is cast unchecked; anything but a
        // NewServicesResult throws ClassCastException.
        NewServicesResult result = (NewServicesResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("Logs", "new_services = " + result);
        owner.setLoading(false);
        // In this branch the store keeps whatever services it held before.
        if (result.getServices() == null || result.getServices().isEmpty()) {
            owner.stepResults.serviceState.setValue(new SelectNewServiceResult(null, null, null, null, true));
        } else {
            owner.store.updateServices(result.getServices());
            NewServiceStore store = owner.store;
            List<ZenlaviaResult> list = result.getZenlavia();
            store.getClass();
            // A null zenlavia list throws here, after the services have already been written to the
            // store.
            Intrinsics.checkNotNullParameter(list, "list");
            store.zenlavia = list;
        }
    }

    public NewServicesLoadCallback(NewServiceViewModel newServicesViewModel) {
        this.owner = newServicesViewModel;
    }
}
