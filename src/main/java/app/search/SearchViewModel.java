/*
 * Runs service searches page by page through SearchUseCase and appends each page's results to a
 * Paginator. searchServices sends a request only while the paginator reports more pages, sets its
 * stopped flag while the request runs, and passes the current page number along with the query.
 * The callback maps each Service to a ServiceItem, adds them as a new page and clears the flag; an
 * error only clears it.
 */
package app.search;

import android.util.Log;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.RepoRequestHandler;

import app.data.FilialMapper;

import app.loading.LoadingViewModel;

import app.pagination.Paginator;

import app.service.model.ServiceItem;

import callback.ResultCallback;

import errors.ErrorResult;

import lifecycle.LifecycleScopes;

import domain.SearchUseCase;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends LoadingViewModel {
    public final RepoRequestHandler repository;
    public final Paginator<ServiceItem> resultsLiveData;
    public String lastQuery = "";
    public boolean searchPending;
    public final SearchUseCase useCase;

    public SearchViewModel(RepoRequestHandler repository, SearchUseCase useCase, Paginator<ServiceItem> pageable) {
        this.repository = repository;
        this.useCase = useCase;
        this.resultsLiveData = pageable;
    }

    /** A search for searchQuery from the paginator's current page. */
    public final void search(String searchQuery) {
        searchServices(searchQuery);
    }

    public final void searchServices(String searchQuery) {
        Log.d("Logs", "searchQuery = " + searchQuery);
        // When the paginator reports no more pages, the query is dropped with no request and no
        // callback.
        if (resultsLiveData.hasMore()) {
            // Set before the request starts and cleared in both callback branches, marking a load
            // in flight.
            resultsLiveData.stopped = true;
            SearchUseCase useCase = this.useCase;
            CoroutineScope viewModelScope = LifecycleScopes.viewModelScope(this);
            // The page number is read now, before the request, and sent with the query as a Pair.
            Integer page = resultsLiveData.page;
            Pair<Integer, String> pair = new Pair<>(page, searchQuery);

            useCase.execute(viewModelScope, pair, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    List<Service> services = (List<Service>) data;
                    Intrinsics.checkNotNullParameter(services, "result");
                    Log.d("Logs", "all_services = " + services);
                    Paginator<ServiceItem> paginator = resultsLiveData;
                    // Presized to the result count, or to 10 when the result is not a Collection.
                    ArrayList<ServiceItem> allServices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
                    Iterator<Service> it = services.iterator();
                    while (it.hasNext()) {
                        allServices.add(FilialMapper.toServiceItem(it.next()));
                    }
                    paginator.addPage(allServices);
                    resultsLiveData.stopped = false;
                }

                @Override
                public void onError(ErrorResult error) {
                    resultsLiveData.stopped = false;
                }
            });
        }
    }
}
