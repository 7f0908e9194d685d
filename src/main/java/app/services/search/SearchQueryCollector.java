/*
 * Per-query step of the debounced search chain started by InitSearchLambda. Each query string that
 * survives the debounce is written into the view model's searchQuery state flow. create makes a
 * new instance for every query, so the query field belongs to that single run.
 */
package app.services.search;

import kotlin.coroutines.Continuation;
import app.data.FilialMapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import search.BaseSearchViewModel;

@DebugMetadata(c = "com.sc.mfclocal.services.ServicesFragment$initSearch$4$1", f = "ServicesFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set in create from the value the flow emitted; invokeSuspend reads it back as a String.
    public Object query;
    public final ServicesFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        SearchQueryCollector searchQueryCollector = new SearchQueryCollector(fragment, dVar);
        searchQueryCollector.query = obj;
        return (Continuation) searchQueryCollector;
    }

    public SearchQueryCollector(ServicesFragment servicesFragment, Continuation dVar) {
        super(2, dVar);
        this.fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that isn't a String fails here with ClassCastException.
        return ((SearchQueryCollector) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        FilialMapper.throwIfFailure(objResult);
        String searchQuery = (String) this.query;
        ServicesFragment currentFragment = this.fragment;
        int currentPage = ServicesFragment.currentPage;
        ServicesViewModelHolder holder = (ServicesViewModelHolder) currentFragment.getViewModel();
        // A null query throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        BaseSearchViewModel viewModel = holder.viewModel;
        // Dereferences the view model, so a null one throws NullPointerException before the write.
        viewModel.getClass();
        ((MutableStateFlow) viewModel.searchQuery).setValue(searchQuery);
        return Unit.INSTANCE;
    }
}
