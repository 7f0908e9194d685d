/*
 * Runs the search wiring coroutine that ZenlaviaFragment.setupViews launches in its own scope. It
 * takes the query flow of the SearchUINew view, waits for 200 ms of quiet, and hands each query
 * that survives to a new SearchQueryCollector. invoke builds a fresh instance through create and
 * runs invokeSuspend on it at once.
 */
package app.lorvoria;

import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import kotlin.jvm.functions.Function2;

import di.Injection;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.sc.mfclocal.zenlavia.ZenlaviaFragment$initSearch$4", f = "ZenlaviaFragment.kt", l = {}, m = "invokeSuspend")
public final class InitSearchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ZenlaviaFragment fragment;

    @Override
    public final Object invokeSuspend(Object o) {
        Injection.throwOnFailure(o);
        // collectLatest cancels a collector that is still running when a newer query arrives, so
        // "a" then "ab" typed 100 ms apart reach the model only as "ab".
        return kotlinx.coroutines.flow.FlowKt.collectLatest(kotlinx.coroutines.flow.FlowKt.debounce(((SearchUINew) fragment.findCachedView(R.id.zenlavia_search_ui)).createQueryFlow(), 200L),
        new SearchQueryCollector(fragment, null), this);
    }

    public InitSearchJob(ZenlaviaFragment fragment, kotlin.coroutines.Continuation<? super InitSearchJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InitSearchJob(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((InitSearchJob) (Object) create((CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
