/*
 * Fetches pages of filial records through the interactor and appends them, mapped to list items,
 * to the shared paginator. Each request captures the paginator's page and the current query when
 * it starts. The callback compares that captured query with the field, so a new query typed while
 * a request is in flight causes the stale result to be thrown away and a fresh load to start. The
 * paginator's stopped flag is raised before a request and lowered in both the success and error
 * callbacks.
 */
package app.filial2;

import android.util.Log;

import com.sc.mfclocal.model.entity.Filial;

import kotlin.jvm.internal.Intrinsics;

import callback.ResultCallback;

import errors.ErrorResult;

import app.usecase.coroutine.CoroutineUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.pagination.Paginator;

import app.filial3.FilialItem;

import app.loading.LoadingViewModel;

import app.data.FilialMapper;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import zenlavia.interactors.GetZenlaviaInteractor;

public final class FilialListPresenter extends LoadingViewModel {

    public final GetZenlaviaInteractor interactor;
    public final Paginator<FilialItem> listState;
    /**
     * Current search text, starting empty; callbacks compare it with the query captured when their
     * request started.
     */
    public String query;
    public boolean searchMode;

    public FilialListPresenter(GetZenlaviaInteractor interactor, Paginator<FilialItem> listState) {
        this.interactor = interactor;
        this.listState = listState;
        query = "";
    }

    public final void loadZenlavia() {
        // Nothing is requested once the paginator reports no further pages; stopped stays true
        // until a callback clears it.
        if(listState.hasMore()) {
            listState.stopped = true;
            CoroutineUseCase useCase = interactor;
            CoroutineScope scope = lifecycle.LifecycleScopes.viewModelScope(this);
            Integer page = listState.page;
            String query = this.query;
            useCase.execute(scope, new Pair<>(page, query), new ResultCallback() {
                @Override
                public final void onSuccess(Object o) {
                    Iterable result = (List)o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    Log.d("Logs", "zenlavia = " + result);
                    // A page for an earlier query is dropped, and the current query loads instead.
                    if (!query.equals(FilialListPresenter.this.query)) {
                        FilialListPresenter.this.listState.stopped = false;
                        loadZenlavia();
                        return;
                    }
                    Paginator<FilialItem> listState = FilialListPresenter.this.listState;
                    // Capacity is the result's size when it is a collection, else Kotlin's default
                    // of 10.
                    ArrayList filialItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                    for (Filial filial : (Iterable<Filial>) result) {
                        filialItems.add(FilialMapper.toFilialItem(filial));
                    }
                    listState.addPage(filialItems);
                    FilialListPresenter.this.listState.stopped = false;
                }
                @Override
                public final void onError(ErrorResult error) {
                    // A failure for the current query is not retried here; only a query change
                    // since the request triggers a new load.
                    listState.stopped = false;
                    if (!query.equals(FilialListPresenter.this.query)) {
                        loadZenlavia();
                    }
                }
            });
        }
    }
}
