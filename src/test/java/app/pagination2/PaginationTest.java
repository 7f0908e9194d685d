/*
 * Covers Paginator on its own and the list fragment wired by setupPagination. A null entry stands
 * for the loading footer: rows() appends one when more is expected, and the paginator keeps at
 * most one at the end. The fragment builds its view in code with the ids the pagination code looks
 * up: a ViewAnimator with four children, a message TextView and a SwipeRefreshLayout around the
 * RecyclerView. It counts refreshData calls and records the item shown, so the test can see when
 * the next page is requested and what a selection does.
 */
package app.pagination2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.ListItem;
import app.loading.LoadingViewModel;
import app.pagination.Paginator;
import com.sc.mfckomi.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ui.binding2.SelectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationTest {
    /**
     * Each row reports the same total. The test shows the paginator comparing it with the rows
     * held: 30 of 40 keeps a footer and 40 of 40 drops it.
     */
    static final class Row implements ListItem {
        final int total;
        Row(int total) { this.total = total; }
        @Override public boolean getCondition() { return false; }
        @Override public int getTotalItems() { return total; }
    }

    /**
     * Stores whatever list setItems receives, so rows.items later reads the list exactly as it was
     * handed over.
     */
    static final class Rows extends SelectionState<ListItem> {
        List<ListItem> items = new ArrayList<>();
        @Override public void setItems(ArrayList<ListItem> list) { items = list; }
        @Override public List<ListItem> getItems() { return items; }
    }

    public static final class ListFragment extends PaginatedListFragment<LoadingViewModel, ViewDataBinding, ListItem> {
        int requests;
        ListItem shown;
        public ListFragment() { super(0); }
        @Override public int getLayoutId() { return 0; }
        @Override public LoadingViewModel createViewModel() { return new LoadingViewModel(); }
        @Override public View findViewById(int id) { return requireView().findViewById(id); }
        @Override public void refreshData() { requests++; }
        @Override public void showItem(ListItem item) { shown = item; }
        @Override public void clearCache() { }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            Context c = inflater.getContext();
            FrameLayout root = new FrameLayout(c);
            SwipeRefreshLayout swipe = new SwipeRefreshLayout(c);
            swipe.setId(R.id.swipe_refresh);
            RecyclerView list = new RecyclerView(c);
            list.setId(R.id.rv_data);
            list.setLayoutManager(new LinearLayoutManager(c));
            swipe.addView(list);
            ViewAnimator animator = new ViewAnimator(c);
            animator.setId(R.id.view_animator);
            for (int i = 0; i < 4; i++) animator.addView(new View(c));
            AppCompatTextView message = new AppCompatTextView(c);
            message.setId(R.id.tv_data_message);
            root.addView(animator);
            root.addView(message);
            root.addView(swipe);
            return root;
        }
    }

    private static List<ListItem> rows(int n, boolean more) {
        List<ListItem> list = new ArrayList<>();
        // Every row reports n as the total; more adds one null footer, so rows(40, true) has 41
        // entries.
        for (int i = 0; i < n; i++) list.add(new Row(n));
        if (more) list.add(null);
        return list;
    }

    @Test
    public void paginatorAddsPagesWithOneLoadingFooterUntilTheEnd() {
        Paginator<ListItem> paginator = new Paginator<>();
        // 15 of 40 rows are loaded, so the 15 rows plus a null footer at index 15 make 16 entries.
        paginator.addPage(Collections.nCopies(15, (ListItem) new Row(40)));
        List<?> items = (List<?>) paginator.items.getValue();
        assertEquals(16, items.size());
        assertNull(items.get(15));
        paginator.addPage(Collections.nCopies(15, (ListItem) new Row(40)));
        items = (List<?>) paginator.items.getValue();
        // 30 rows plus one footer: the previous footer is not kept next to the new one.
        assertEquals(31, items.size());
        assertEquals(1, Collections.frequency(items, null));
        assertTrue(paginator.hasMore());
        paginator.addPage(Collections.nCopies(10, (ListItem) new Row(40)));
        items = (List<?>) paginator.items.getValue();
        // With all 40 rows present there are exactly 40 entries and no footer.
        assertEquals(40, items.size());
        assertFalse(items.contains(null));
        assertFalse(paginator.hasMore());
    }

    @Test
    public void listShowsPagesAsksForTheNextPageAtTheEndAndPassesSelection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MutableStateFlow<List<ListItem>> pages = StateFlowKt.MutableStateFlow(null);
        Rows rows = new Rows();
        // Starts pagination with a null first page; idling the looper lets the first refreshData
        // request run.
        PaginatedListFragment.setupPagination(fragment, pages, rows, R.layout.layout_loading_item, 0, 0x18);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.requests);
        // With no page yet, the message reads Список пуст and the animator shows child 3.
        assertEquals("Список пуст", ((TextView) fragment.findViewById(R.id.tv_data_message)).getText().toString());
        ViewAnimator animator = (ViewAnimator) fragment.findViewById(R.id.view_animator);
        assertEquals(3, animator.getDisplayedChild());

        pages.setValue(rows(40, true));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) fragment.findViewById(R.id.rv_data);
        // A page switches the animator to child 2. The adapter then gives view type 0 to rows and
        // 1 to the null footer at position 40.
        assertEquals(2, animator.getDisplayedChild());
        assertEquals(41, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(40));
        InfiniteScrollListener scroll = new InfiniteScrollListener(fragment);
        // At the top of the list an idle scroll requests nothing. After scrolling to the footer at
        // 40, the same call triggers one more refreshData.
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, fragment.requests);
        list.scrollToPosition(40);
        shadowOf(Looper.getMainLooper()).idle();
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, fragment.requests);

        // select(3) makes the fragment show that row and resets selectedPosition to -1.
        rows.select(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(rows.items.get(3), fragment.shown);
        assertEquals(-1, rows.selectedPosition);

        // An empty page switches the animator to child 1, which differs from the child 3 shown
        // before any page arrived.
        pages.setValue(Collections.<ListItem>emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, animator.getDisplayedChild());
    }
}
