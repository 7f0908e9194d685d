package app.ui.click;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppComponent;
import app.data.FilialMapper;
import app.flow.ExpandedIdsProperty;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.navigation.MfcScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import norbeza.ConsultingApiProvider;
import norbeza.NorbeZaAdapter;
import norbeza.NorbeZaMapper2;
import norbeza.NorbeZaState;
import recycler.BaseAdapter;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pf.Router;

/**
 * The "my cabinet" page: items expand and collapse, and the ids of the expanded ones survive in the
 * saved state. Its item "my offices" lists the user's offices (the norbeza stream: the user's info is
 * refreshed, then the offices whose ids the user's info holds, again on every change of it, so an
 * office marked or unmarked in its details comes or goes); an office opens its details, the button
 * the offices screen.
 */
public final class MyCabinetFragment extends Fragment {
    public static final Companion companion = new Companion();

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MyCabinetFragment.class, "expandedIds", "getExpandedIds()Ljava/util/Set;", 0))};

    private Bundle expandedState = new Bundle();

    public final ExpandedIdsProperty expandedIds = new ExpandedIdsProperty(() -> expandedState);

    /** The offices screen's click (ClickHandler kind 0) needs it. */
    public Router router;

    private final NorbeZaAdapter adapter = new NorbeZaAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MyCabinetFragment(int unused) {
        super(R.layout.fragment_my_cabinet);
    }

    public MyCabinetFragment() {
        this(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBundle("expandedState") != null) {
            expandedState = savedInstanceState.getBundle("expandedState");
        } else {
            // The page opens with the user's offices shown.
            expandedIds.setValue(this, propertyDelegates[0], Collections.singleton(R.id.ll_my_zenlavia));
        }
        router = FilialMapper.diManager.navigation.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout page = view.findViewById(R.id.ll_my_cabinet);
        LinearLayout item = view.findViewById(R.id.ll_my_zenlavia);
        View arrow = view.findViewById(R.id.iv_my_zenlavia_arrow);
        View details = view.findViewById(R.id.ll_my_zenlavia_details);
        view.findViewById(R.id.ll_my_zenlavia_title).setOnClickListener(new SceneClickListener(page, this, item, arrow, details));
        updateExpandState(this, item, arrow, details);
        // as ClickHandler kind 0 does (that class joins the build with the booking wizard's time step)
        view.findViewById(R.id.btn_all_zenlavia).setOnClickListener(v -> router.navigateTo(MfcScreen.ZenlaviaNew.INSTANCE));

        ((RecyclerView) view.findViewById(R.id.norbeZa_RecyclerView)).setAdapter(adapter);
        disposables.add(adapter.itemClicks.subscribe(office -> router.navigateTo(new MfcScreen.FilialDetails(office.getFilial().getSlug()))));
        AppComponent app = FilialMapper.diManager.appComponent;
        ConsultingApiProvider offices = new ConsultingApiProvider(app.zenlaviaRepoProvider.get(), app.userSettingsRepoProvider.get(), app.esiaRepoProvider.get());
        disposables.add(((io.reactivex.Observable<Object>) new NorbeZaMapper2(0, offices).apply(new Object()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::render));
    }

    /** Loading shows the spinner, a failure the error text, a loaded list its rows or the no-offices text. */
    private void render(Object state) {
        List<FilialDetails> list = state instanceof NorbeZaState.Loaded ? ((NorbeZaState.Loaded) state).norbeZa : null;
        int shown = state == NorbeZaState.Loading.INSTANCE ? R.id.norbeZa_ProgressBar : list == null ? R.id.norbeZa_TextView
                : list.isEmpty() ? R.id.norbeZaNoData_TextView : R.id.norbeZa_RecyclerView;
        ViewGroup frame = requireView().findViewById(R.id.norbeZa_FrameLayout);
        for (int i = 0; i < frame.getChildCount(); i++) {
            frame.getChildAt(i).setVisibility(frame.getChildAt(i).getId() == shown ? View.VISIBLE : View.GONE);
        }
        if (list != null) adapter.submit(new BaseAdapter.Items<>(list, null));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("expandedState", expandedState);
    }

    /** Shows the item's details and turns its arrow while its id is in the expanded set. */
    public static void updateExpandState(MyCabinetFragment owner, LinearLayout item, View arrow, View detailView) {
        boolean expanded = owner.expandedIds.getValue(owner, propertyDelegates[0]).contains(item.getId());
        detailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (arrow != null) arrow.setRotation(expanded ? 180f : 0f);
    }

    public static final class Companion {
    }
}
