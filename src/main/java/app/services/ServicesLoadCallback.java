/*
 * Handles the result of one services page request started by ServicesTabFragment.refreshData. On
 * success each Service is mapped through FilialMapper into a list item and the batch is appended
 * to the view model's paginator as one page; on error nothing is appended. Both paths clear the
 * stopped flag set before requesting.
 */
package app.services;

import android.util.Log;

import app.data.FilialMapper;
import app.pagination.Paginator;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServicesLoadCallback implements ResultCallback {

    public final ServicesViewModel viewModel;

    public ServicesLoadCallback(ServicesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        List servicesList = (List) data;
        Intrinsics.checkNotNullParameter(servicesList, "result");

        Log.d("Logs", "receiver_services = " + servicesList);

        Paginator listState = this.viewModel.listState;
        // Presized to the result's size; the default of 10 applies only to non-collection
        // iterables, never to this List.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servicesList, 10));
        for (Service service : (Iterable<Service>) servicesList) {
            items.add(FilialMapper.mapService(service));
        }
        listState.addPage(items);
        this.viewModel.listState.stopped = false;
    }

    @Override
    public void onError(ErrorResult error) {
        viewModel.listState.stopped = false;
    }
}
