package recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import events.SingleLiveEvent;
import identity.Identifiable;
import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.Collections;
import state.AllItemsLoaded;
import ui.viewholders.NextPageErrorViewHolder;
import ui.binding2.SelectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    static final class Row implements Identifiable {
        final long id;
        Row(long id) { this.id = id; }
        @Override public long getId() { return id; }
    }

    static final class RowAdapter extends BaseAdapter<Row> {
        @Override
        public BaseViewHolder<Row> onCreateViewHolder(RecyclerView parent, int viewType) {
            return new BaseViewHolder<Row>(parent, R.layout.item_all_items_loaded) { };
        }
    }

    private final RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
    { parent.setLayoutManager(new LinearLayoutManager(parent.getContext())); }

    private BaseViewHolder<Row> bound(BaseAdapter<Row> adapter, int position) {
        BaseViewHolder<Row> holder = adapter.onCreateViewHolder((android.view.ViewGroup) parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void submitReplacesRowsAndAppendsTheStateRow() {
        RowAdapter adapter = new RowAdapter();
        Row a = new Row(1), b = new Row(2), c = new Row(3);
        adapter.submit(new BaseAdapter.Items<>(Arrays.asList(a, b), new AllItemsLoaded(2)));
        assertEquals(3, adapter.getItemCount());
        assertEquals(b, bound(adapter, 1).item);
        String count = ((TextView) bound(adapter, 2).itemView.findViewById(R.id.itemsCount_TextView)).getText().toString();
        assertTrue(count, count.contains("2"));

        adapter.submit(new BaseAdapter.Items<>(Collections.singletonList(c), null));
        assertEquals(1, adapter.getItemCount());
        assertEquals(c, bound(adapter, 0).item);
    }

    @Test
    public void tapOnRowSendsItsItemAndRetrySendsRetryEvent() {
        RowAdapter adapter = new RowAdapter();
        adapter.submit(new BaseAdapter.Items<>(Arrays.asList(new Row(1), new Row(2)), null));
        TestObserver<Row> clicks = adapter.itemClicks.test();
        bound(adapter, 1).itemView.performClick();
        clicks.assertValue(adapter.adapterList.modelList.get(1));

        NextPageErrorViewHolder error = new NextPageErrorViewHolder(parent);
        error.itemView.findViewById(R.id.retry_Button).performClick(); // no adapter: nothing happens
        error.adapter = (BaseAdapter) adapter;
        adapter.retryEvent = new SingleLiveEvent<>();
        TestObserver<Object> retries = adapter.retryEvent.test();
        error.itemView.findViewById(R.id.retry_Button).performClick();
        retries.assertValueCount(1);
    }

    @Test
    public void selectionKeepsThePreviousRowAndNegativeClearsOnlyTheItem() {
        SelectionState<String> state = new SelectionState<String>() {
            final java.util.ArrayList<String> items = new java.util.ArrayList<>(Arrays.asList("a", "b", "c"));
            @Override public void setItems(java.util.ArrayList<String> list) { }
            @Override public java.util.List<String> getItems() { return items; }
        };
        state.select(2);
        assertEquals(-1, state.previousPosition);
        state.select(0);
        assertEquals(2, state.previousPosition);
        assertEquals("a", state.selectedItem.getValue());
        state.select(-1);
        assertEquals(0, state.selectedPosition);
        assertEquals(null, state.selectedItem.getValue());
    }
}
