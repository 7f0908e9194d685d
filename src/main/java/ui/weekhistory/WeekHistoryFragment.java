/*
 * Shows a weekly load chart as a table built in code: a header row of day names, then one row per
 * hour from 8 to 19, each with an hour label and seven day cells. render colours those cells from
 * the view state's load map and its four load thresholds, and fills the three legend texts. Views
 * are looked up through a cache that is cleared in onDestroyView. createPresenter needs filialUuid
 * and the dependency container set beforehand, and builds a WeekHistoryViewModel for that branch.
 */
package ui.weekhistory;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.dialog.DelegateHolder;
import mvi.BaseFragment;
import app.loadrefresh.RefreshController;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfclocal.model.entity.WeekHistory;
import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.IntRange;

import scheduling.UiSchedulerProvider;

import util.FlowUtils;

public final class WeekHistoryFragment extends BaseFragment<WeekHistoryViewState> implements app.loadrefresh.LRPresenterView<WeekHistoryViewState> {

    public WeekHistoryFragment() {
        // The cache is created here because getCachedView relies on it existing before any view
        // lookup.
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Must be assigned before createPresenter runs, otherwise that method throws.
     */
    public String filialUuid;

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        int rowMargin = com.ashokvarma.bottomnavigation.a_2.L(getResources(), 2);
        int cellMargin = com.ashokvarma.bottomnavigation.a_2.L(getResources(), 8);

        TableRow rowTitle = new TableRow(getContext());
        // -1 is MATCH_PARENT for both width and height.
        TableLayout.LayoutParams rowTitleParams = new TableLayout.LayoutParams(-1, -1);
        rowTitleParams.setMargins(cellMargin, rowMargin, cellMargin, rowMargin);
        rowTitle.setLayoutParams(rowTitleParams);

        TextView timeAnchor = new TextView(getContext());
        // Visibility 4 is INVISIBLE, so the placeholder keeps its width and the day titles sit
        // above the day columns rather than above the hour labels.
        timeAnchor.setVisibility(4);
        timeAnchor.setText("14:00");
        rowTitle.addView(timeAnchor);

        String[] daysTitles = getResources().getStringArray(R.array.days_of_week);

        // Day runs from 1 to 7; titles are read at day - 1, so the days_of_week array needs at
        // least seven entries.
        int day = 1;
        do {
            TextView tv = new TextView(getContext());

            TableRow.LayoutParams tvParams = new TableRow.LayoutParams(-1, -1);
            tvParams.weight = 1;
            tv.setLayoutParams(tvParams);

            tv.setGravity(Gravity.CENTER);
            tv.setText(daysTitles[day - 1]);

            int textColor;
            // Only the seventh day takes the load_nth colour; the others use the theme's primary
            // text colour.
            if (day == 7)
                textColor = com.ashokvarma.bottomnavigation.a_2.p(getResources(), R.color.load_nth);
            else
                textColor = FlowUtils.getAttrColor(requireContext(), android.R.attr.textColorPrimary);

            tv.setTextColor(textColor);

            rowTitle.addView(tv);
            day++;
        } while (day < 8);

        ((TableLayout) getCachedView(R.id.loadByDays_TableLayout)).addView(rowTitle);

        // Twelve hour rows are added, for hours 8 through 19; fillLoadTable relies on this exact
        // order and count.
        int hour = 8;
        do {
            TableRow row = new TableRow(getContext());
            TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(-1, -1);
            rowParams.setMargins(cellMargin, rowMargin, cellMargin, rowMargin);
            row.setLayoutParams(rowParams);

            TextView hourTextView = new TextView(getContext());
            TableRow.LayoutParams hourParams = new TableRow.LayoutParams(-1, -1);
            hourParams.setMargins(rowMargin, rowMargin, rowMargin, rowMargin);
            hourTextView.setLayoutParams(hourParams);
            hourTextView.setText(hour + ":00");
            hourTextView.setTextColor(FlowUtils.getAttrColor(requireContext(), android.R.attr.textColorPrimary));
            hourTextView.setGravity(Gravity.END);

            row.addView(hourTextView);

            // Day is reset for each row, giving seven cells per row after the hour label.
            day = 1;
            do {
                // Cells are plain views with no content; fillLoadTable only sets their background
                // colour.
                View loadCell = new View(getContext());
                TableRow.LayoutParams cellParams = new TableRow.LayoutParams(-1, -1);
                cellParams.weight = 1f;
                cellParams.setMargins(rowMargin, rowMargin, rowMargin, rowMargin);
                loadCell.setLayoutParams(cellParams);
                row.addView(loadCell);
                day++;
            } while (day < 8);

            ((TableLayout) getCachedView(R.id.loadByDays_TableLayout)).addView(row);
            hour++;
        } while (hour < 20);

        // The header and hour rows are already in the table when the base class is called.
        super.onViewCreated(view, savedInstanceState);
    }

    @NotNull
    @Override
    public MviPresenter createPresenter() {
        // The dependency container must already be set; a null value throws an
        // uninitialized-property exception.
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.UnusedModuleA unusedModuleA = cacheStore.secondaryCache;
        unusedModuleA.getClass();

        if (this.filialUuid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filialUuid");
            throw null;
        }
        String filialUuid = this.filialUuid;
        // Each presenter gets a new DelegateHolder around the upload provider's value and the
        // scheduler from the executor provider.
        DelegateHolder delegate = new DelegateHolder(unusedModuleA.appComponent.uploadProvider.get());
        UiSchedulerProvider uiSchedulerProvider = unusedModuleA.appComponent.executorProvider.get();

        return new WeekHistoryViewModel(filialUuid, delegate, uiSchedulerProvider);
    }

    public LinkedHashMap viewCache;

    /**
     * Returns a cached view or looks it up in the fragment's root view; when there is no root or
     * no match it returns null and caches nothing, so a later call tries again.
     */
    @Nullable
    public View getCachedView(int id) {
        View view = (View) this.viewCache.get(id);
        if (view != null) return view;

        View root = getView();
        View view2 = null;
        if (root != null) {
            view2 = root.findViewById(id);
        }
        if (view2 != null) this.viewCache.put(id, view2);

        return view2;
    }

    @SuppressLint("SetTextI18n")
    public void render(@NotNull final WeekHistoryViewState vs) {
        Intrinsics.checkNotNullParameter(vs, "vs");
        super.render(vs);

        // The previous state is compared with the current one so the table is redrawn only when
        // the week history changes.
        final WeekHistoryViewState prev = (WeekHistoryViewState) this.getPreviousState();
        final WeekHistoryViewState now = this.getViewState();

        final boolean weekHistoryNull = now.weekHistory == null;
        // True when either the history or its load map is absent; in that case neither the table
        // nor the legend is touched.
        final boolean weekHistoryLoadNull = weekHistoryNull || now.weekHistory.getLoad() == null;

        // On the first render there is nothing to compare, so the table is filled whenever load
        // data exists.
        if (prev == null) {
            if (weekHistoryLoadNull) return;
            fillLoadTable(this, vs);
            // loadLevels holds thresholds in positions 0 to 3; the legend uses positions 2 and 3,
            // so the list must have at least four entries.
            final List<Integer> levels = vs.loadLevels;
            if (levels == null) return;
            ((TextView) getCachedView(R.id.loadDescriptionLow_TextView))
                    .setText(getResources().getString(R.string.week_history_load_low, levels.get(2)));
            ((TextView) getCachedView(R.id.loadDescriptionAvg_TextView))
                    .setText(getResources().getString(R.string.week_history_load_avg, levels.get(2), levels.get(3)));
            ((TextView) getCachedView(R.id.loadDescriptionHigh_TextView))
                    .setText(getResources().getString(R.string.week_history_load_high, levels.get(3)));
            return;
        }

        // prev != null
        if (weekHistoryLoadNull) return;
        // Reference comparison: a new history object with equal contents still triggers a redraw,
        // and the same object skips it.
        if (prev.weekHistory == now.weekHistory) return;
        fillLoadTable(this, vs);
        final List<Integer> levels = vs.loadLevels;
        if (levels == null) return;
        ((TextView) getCachedView(R.id.loadDescriptionLow_TextView))
                .setText(getResources().getString(R.string.week_history_load_low, levels.get(2)));
        ((TextView) getCachedView(R.id.loadDescriptionAvg_TextView))
                .setText(getResources().getString(R.string.week_history_load_avg, levels.get(2), levels.get(3)));
        ((TextView) getCachedView(R.id.loadDescriptionHigh_TextView))
                .setText(getResources().getString(R.string.week_history_load_high, levels.get(3)));
    }

    @SuppressLint("SetTextI18n")
    public static void fillLoadTable(WeekHistoryFragment weekHistoryFragment, @NotNull final WeekHistoryViewState vs) {
        // Walks every hour from 8 to 19 and every day from 1 to 7, picks a level from 1 to 4 for
        // each cell, and turns it into a background colour.
        int hour = 8;
        do {
            int day = 1;
            do {
                int color;
                // Without thresholds every cell gets level 1.
                if (vs.loadLevels == null) {
                    color = 1;
                } else {
                    Integer currentLoad = null;
                    if (vs.weekHistory != null) {
                        Map<WeekHistory.ChartCell, Integer> load = vs.weekHistory.getLoad();
                        if (load != null) {
                            currentLoad = load.get(new WeekHistory.ChartCell(day, hour));
                        }
                    }
                    // Example with levels [0, 1, 5, 10]: load 0 equals the minimum and gives 1;
                    // load 3 is in 1 until 5 and gives 2; load 7 is in 5 until 10 and gives 3;
                    // load 10 or 12 gives 4, because until leaves out its upper bound.
                    int min = vs.loadLevels.get(0);
                    if (currentLoad == null || currentLoad != min) {
                        int low = vs.loadLevels.get(1);
                        int avg = vs.loadLevels.get(2);
                        kotlin.ranges.IntRange lowRange = kotlin.ranges.RangesKt.until(low, avg);
                        boolean inLowRange = currentLoad != null && lowRange.getFirst() <= currentLoad && currentLoad <= lowRange.getLast();
                        if (inLowRange) {
                            color = 2;
                        } else {
                            int avg2 = vs.loadLevels.get(2);
                            int high = vs.loadLevels.get(3);
                            kotlin.ranges.IntRange avgRange = kotlin.ranges.RangesKt.until(avg2, high);
                            boolean inAvgRange = currentLoad != null && avgRange.getFirst() <= currentLoad && currentLoad <= avgRange.getLast();
                            if (inAvgRange) {
                                color = 3;
                            } else {
                                color = 4;
                            }
                        }
                    } else {
                        color = 1;
                    }
                }
                // Child 0 is the header row, so hour 8 maps to row 1 and hour 19 to row 12.
                final View cellView = ((TableLayout) weekHistoryFragment.getCachedView(R.id.loadByDays_TableLayout)).getChildAt(hour - 8 + 1);
                // If the table rows do not exist yet, getChildAt returns null and the instanceof
                // check skips the cell.
                if (cellView instanceof ViewGroup) {
                    // Child 0 of each row is the hour label, so day 1 to 7 maps straight to
                    // children 1 to 7.
                    View cell = ((ViewGroup) cellView).getChildAt(day);
                    if (cell != null) {
                        Resources resources = weekHistoryFragment.getResources();
                        // The level number is passed to b_2.a to get a colour resource, and that
                        // resource is resolved through a_2.p.
                        cell.setBackgroundColor(com.ashokvarma.bottomnavigation.a_2.p(resources,
                                android.support.v4.media.b_2.a(color)));
                    }
                }
                day++;
            } while (day < 8);

            hour++;
        } while (hour < 20);

    }

    @NotNull
    @Override
    public RefreshController getLoadPanel() {
        // The cached view is cast to LoadPanelImpl, so the layout must contain one under
        // loadPanelImpl.
        return (LoadPanelImpl) getCachedView(R.id.loadPanelImpl);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // When there is no container the fragment creates no view and returns null.
        if (container != null) {
            return com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_week_history, false);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared here because it holds views from the destroyed hierarchy; a later
        // view must be looked up again.
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }
}
