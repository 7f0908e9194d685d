/*
 * Handles one debounced query from InitSearchJob by writing it into the query state of the
 * fragment's view model. create stores the emitted value in searchQuery on a new instance, and
 * invokeSuspend reads it back from there. Each query therefore gets its own instance, and a run
 * that collectLatest cancels never sees a later query.
 */
package app.lorvoria;

import app.pagination2.BaseFragment;

import kotlin.jvm.functions.Function2;

import di.Injection;

import search.BaseSearchModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.sc.mfclocal.zenlavia.ZenlaviaFragment$initSearch$4$1", f = "ZenlaviaFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object searchQuery;
    public final ZenlaviaFragment fragment;

    @Override
    public final Object invokeSuspend(Object o) {
        Injection.throwOnFailure(o);
        // The value must be a String, and a null query fails the non-null check below before the
        // model is touched.
        String query = (String) this.searchQuery;
        BaseFragment owner = fragment;
        ZenlaviaComponent component = (ZenlaviaComponent) owner.getViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "searchQuery");
        BaseSearchModel model = component.viewModel;
        // Throws NullPointerException if the component holds no view model, so nothing is written
        // in that case.
        model.getClass();
        ((kotlinx.coroutines.flow.MutableStateFlow) model.query).setValue(query);
        return kotlin.Unit.INSTANCE;
    }

    public SearchQueryCollector(ZenlaviaFragment fragment, kotlin.coroutines.Continuation<? super SearchQueryCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object searchQuery, kotlin.coroutines.Continuation<?> continuation) {
        SearchQueryCollector collector = new SearchQueryCollector(fragment, (kotlin.coroutines.Continuation) continuation);
        collector.searchQuery = searchQuery;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a String, or the cast throws ClassCastException.
        return ((SearchQueryCollector) (Object) create((String) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
