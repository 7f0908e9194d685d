/*
 * Coroutine body that ServicesFragment.setupViews launches on the fragment's own scope; it turns
 * the search widget's query stream into view-model updates. Queries are debounced by 200 ms, and
 * each query that survives is handed to a fresh SearchQueryCollector. collectLatest cancels a
 * collector that is still running when a newer query arrives. For example, typing "a" then "ab"
 * within 200 ms delivers only "ab".
 */
package app.services.search;

import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.data.FilialMapper;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.sc.mfclocal.services.ServicesFragment$initSearch$4", f = "ServicesFragment.kt", l = {}, m = "invokeSuspend")
public final class InitSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return (Continuation) new InitSearchLambda(fragment, dVar);
    }

    public InitSearchLambda(ServicesFragment servicesFragment, Continuation dVar) {
        super(2, dVar);
        this.fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitSearchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        // The resumed result goes through FilialMapper.throwIfFailure before any collection
        // starts.
        FilialMapper.throwIfFailure(objResult);
        return kotlinx.coroutines.flow.FlowKt.collectLatest(kotlinx.coroutines.flow.FlowKt.debounce(
                ((SearchUINew) this.fragment.findCachedView(R.id.services_search_ui)).createQueryFlow(),
                200L),
        new SearchQueryCollector(this.fragment, null), this);
    }
}
