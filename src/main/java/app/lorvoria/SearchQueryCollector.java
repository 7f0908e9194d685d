package app.lorvoria;

import app.pagination2.BaseFragment;

import de.p_2;

import di.Injection;

import search.BaseSearchModel;

@yd.e(c = "com.sc.mfclocal.zenlavia.ZenlaviaFragment$initSearch$4$1", f = "ZenlaviaFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends yd.h_2 implements p_2 {
    public Object searchQuery;
    public final ZenlaviaFragment fragment;

    @Override
    public final Object invokeSuspend(Object o) {
        Injection.throwOnFailure(o);
        String query = (String) this.searchQuery;
        BaseFragment owner = fragment;
        ZenlaviaComponent component = (ZenlaviaComponent) owner.requireViewModel();
        ee.i_2.e(query, "searchQuery");
        BaseSearchModel model = component.viewModel;
        // A null viewModel fails here with NullPointerException before the query is set.
        model.getClass();
        ((oe.m_2) model.query).setValue(query);
        return td.h_2.a;
    }

    public SearchQueryCollector(ZenlaviaFragment fragment, wd.d_2<? super SearchQueryCollector> continuation) {
        super(2, (wd.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final wd.d_2<td.h_2> create(Object searchQuery, wd.d_2<?> continuation) {
        SearchQueryCollector collector = new SearchQueryCollector(fragment, (wd.d_2) continuation);
        // create copies the argument into the new instance, so each run sees only its own query.
        collector.searchQuery = searchQuery;
        return (wd.d_2<td.h_2>) (wd.d_2) collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A non-String argument throws ClassCastException.
        return ((SearchQueryCollector) (Object) create((String) o, (wd.d_2) o1)).invokeSuspend(td.h_2.a);
    }
}
