/*
 * Generic RecyclerView adapter over an Items snapshot: the submitted models, then an optional
 * trailing state row. Subclasses supply view types and holders for the models. The adapter builds
 * the state row's holder itself under STATE_VIEW_TYPE. It sets every holder's adapter field, so
 * row taps reach itemClicks and the state row can read getItemsPluralsRes. submit swaps the whole
 * snapshot and redraws all rows.
 */
package recycler;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import events.SingleLiveEvent;
import identity.Identifiable;
import io.reactivex.subjects.PublishSubject;
import java.util.Collections;
import java.util.List;
import state.AllItemsLoaded;
import state.StateItem;

/** Rows are the submitted items, then the state row (e.g. all items loaded) when there is one. */
public abstract class BaseAdapter<T extends Identifiable> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * Negative so it stays apart from the model view types, which default to 0; a subclass type of
     * -1 would get the state row's holder instead.
     */
    static final int STATE_VIEW_TYPE = -1;

    public final PublishSubject<T> itemClicks = PublishSubject.create();
    public SingleLiveEvent<Object> retryEvent;
    /**
     * Starts empty with no state row, so getItemCount is 0 until the first submit.
     */
    public Items<T> adapterList = new Items<>(Collections.<T>emptyList(), null);

    public static final class Items<T> {
        public final List<? extends T> modelList;
        public final StateItem state;

        public Items(List<? extends T> modelList, StateItem state) {
            this.modelList = modelList;
            this.state = state;
        }
    }

    /** The AllItemsLoaded row (ui.viewholders.DetailViewHolder type 0 draws the same once it joins the build). */
    static final class AllItemsLoadedHolder extends BaseViewHolder<Identifiable> {
        AllItemsLoadedHolder(RecyclerView parent) {
            super(parent, R.layout.item_all_items_loaded);
        }

        @Override
        public void bind(Identifiable m) {
            item = m;
            // The count is passed twice: once to pick the plural form and once as the format
            // argument shown in the text.
            int count = ((AllItemsLoaded) m).originalItemsCount;
            ((TextView) itemView.findViewById(R.id.itemsCount_TextView)).setText(itemView.getResources().getQuantityString(adapter.getItemsPluralsRes(), count, count));
        }
    }

    public abstract BaseViewHolder<T> onCreateViewHolder(RecyclerView parent, int viewType);

    public int getItemViewType(T item) {
        return 0;
    }

    public int getItemsPluralsRes() {
        return R.plurals.items;
    }

    public void submit(Items<T> items) {
        adapterList = items;
        // Every row is rebound, since no per-item difference is worked out.
        notifyDataSetChanged();
    }

    public final void updateItem(int position) {
        notifyItemChanged(position);
    }

    private Identifiable getItem(int position) {
        // Positions past the model list map to the state row; with 3 models and a state, positions
        // 0 to 2 are models and position 3 is the state.
        return position < adapterList.modelList.size() ? adapterList.modelList.get(position) : adapterList.state;
    }

    @Override
    public final int getItemCount() {
        return adapterList.modelList.size() + (adapterList.state != null ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Uses the same split as getItem, so a row's view type and its bound item always come from
        // the same side.
        return position < adapterList.modelList.size() ? getItemViewType(adapterList.modelList.get(position)) : STATE_VIEW_TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = viewType == STATE_VIEW_TYPE ? new AllItemsLoadedHolder((RecyclerView) parent) : onCreateViewHolder((RecyclerView) parent, viewType);
        // Set on both kinds of holder, so clicks and the plural resource lookup reach this
        // adapter.
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        ((BaseViewHolder) holder).bind(getItem(position));
    }
}
