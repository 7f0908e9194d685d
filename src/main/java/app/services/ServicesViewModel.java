/*
 * Holds what one services list needs: the request use case, the receiver slug sent with every page
 * request, and the paginator that accumulates loaded pages.
 */
package app.services;

import app.loading.LoadingViewModel;
import app.pagination.Paginator;
import app.service.model.ServiceItem;
import app.usecase.RequestUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesViewModel extends LoadingViewModel {
    public final RequestUseCase repository;
    public final String receiverSlug;
    public final Paginator<ServiceItem> listState;

    public ServicesViewModel(RequestUseCase repository, String receiverSlug, Paginator<ServiceItem> listState) {
        super();
        // Only the slug is checked; a null slug fails here at construction, the other two are
        // taken as given.
        Intrinsics.checkNotNullParameter(receiverSlug, "receiverSlug");
        this.repository = repository;
        this.receiverSlug = receiverSlug;
        this.listState = listState;
    }
}
