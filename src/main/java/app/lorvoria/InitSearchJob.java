package app.lorvoria;

import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import de.p_2;

import di.Injection;

import app.coroutines.eventloop.a0_2;

@yd.e(c = "com.sc.mfclocal.zenlavia.ZenlaviaFragment$initSearch$4", f = "ZenlaviaFragment.kt", l = {}, m = "invokeSuspend")
public final class InitSearchJob extends yd.h_2 implements p_2 {
    public final ZenlaviaFragment fragment;

    @Override
    public final Object invokeSuspend(Object o) {
        Injection.throwOnFailure(o);
        kotlinx.coroutines.flow.FlowKt.debounce(((SearchUINew) fragment.findCachedView(R.id.zenlavia_search_ui)).createQueryFlow(), 200L);
        new SearchQueryCollector(fragment, null);
        return td.h_2.a;
    }

    public InitSearchJob(ZenlaviaFragment fragment, wd.d_2<? super InitSearchJob> continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, (wd.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final wd.d_2<td.h_2> create(Object o, wd.d_2<?> continuation) {
        return (wd.d_2<td.h_2>) (wd.d_2) new InitSearchJob(fragment, (wd.d_2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke builds a fresh instance through create and runs it with the unit value.
        return ((InitSearchJob) (Object) create((a0_2) o, (wd.d_2) o1)).invokeSuspend(td.h_2.a);
    }
}
