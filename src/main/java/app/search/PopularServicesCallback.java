/*
 * Receives a page of popular services, appends it to the search view model's paginator as
 * ServiceItems, then clears the paginator's stopped flag. The error path only clears the flag, so
 * a failed load leaves the pages unchanged but lets the next request go ahead.
 */
package app.search;

import android.util.Log;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.FilialMapper;

import app.pagination.Paginator;

import app.service.model.ServiceItem;

import callback.ResultCallback;

import errors.ErrorResult;

import kotlin.collections.CollectionsKt;

public final class PopularServicesCallback implements ResultCallback {
    public final SearchViewModel owner;

    public PopularServicesCallback(SearchViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onSuccess(Object data) {
        List<Service> services = (List<Service>) data;

        Intrinsics.checkNotNullParameter(services, "result");
        Log.d("Logs", "popular_services = " + services);
        Paginator<ServiceItem> paginator = owner.resultsLiveData;
        // Presized to the result count, or to 10 when the result is not a Collection.
        ArrayList<ServiceItem> serviceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
        Iterator<Service> it = services.iterator();
        while (it.hasNext()) {
            serviceItems.add(FilialMapper.toServiceItem(it.next()));
        }
        paginator.addPage(serviceItems);
        // Mirrors the inline callback in SearchViewModel.searchServices, which sets stopped before
        // it makes the request.
        owner.resultsLiveData.stopped = false;
    }

    @Override
    public final void onError(ErrorResult error) {
        owner.resultsLiveData.stopped = false;
    }
}
