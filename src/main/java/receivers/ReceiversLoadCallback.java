/*
 * Turns a loaded page of receivers into ServiceItem rows and appends them to the view model's
 * paginator. Either outcome sets the paginator's stopped flag back to false, undoing the true that
 * ServicesTabFragment.refreshData sets before each request; on error nothing is added.
 */
package receivers;

import android.util.Log;

import app.pagination.Paginator;
import app.service.model.ServiceItem;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.Service;

import errors.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ReceiversLoadCallback implements ResultCallback {
    public final ServicesTabViewModel viewModel;

    @Override
    public final void onError(ErrorResult error) {
        viewModel.receivers.stopped = false;
    }

    @Override
    public final void onSuccess(Object obj) {
        List<Service.Receiver> receivers = (List<Service.Receiver>) obj;
        Intrinsics.checkNotNullParameter(receivers, "result");
        Log.d("Logs", "receivers = " + receivers);
        Paginator<ServiceItem> paginator = viewModel.receivers;
        List<Service.Receiver> list2 = receivers;
        // Presized from the list's size; collectionSizeOrDefault falls back to 10 only for
        // iterables that aren't collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Service.Receiver receiver : list2) {
            Intrinsics.checkNotNullParameter(receiver, "<this>");
            String title = receiver.getName();
            int services = receiver.getTotal();
            // The slug is carried into the item because ServicesTabFragment.showItem only
            // navigates for items whose slug is non-null.
            arrayList.add(new ServiceItem(title, false, receiver.getSlug(), services));
        }
        paginator.addPage(arrayList);
        viewModel.receivers.stopped = false;
    }

    public ReceiversLoadCallback(ServicesTabViewModel servicesTabViewModel) {
        this.viewModel = servicesTabViewModel;
    }
}
