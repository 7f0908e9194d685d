/*
 * Read-only adapter over a fixed list of request status states, with one plain text row per state.
 * show prepares a card's list and installs a new adapter each time it is called. Rows are bare
 * AppCompatTextViews created in code, with no layout file.
 */
package requestitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.model.entity.RequestStatusState;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A request card's list of statuses: one row per state, its date and status. */
public final class RequestStatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RequestStatusState> states;

    public RequestStatesAdapter(List<RequestStatusState> states) {
        this.states = states;
    }

    /** Fills a card's states list with the states its request was loaded with; the spinner and the error text go. */
    public static void show(RecyclerView list, View loading, View error, MyRequestItem item) {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        // A layout manager is set only when the list has none, so one set earlier is kept.
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // A null item gives an empty list instead of failing, and the spinner and error views stay
        // hidden.
        list.setAdapter(new RequestStatesAdapter(item != null ? item.requestStatusesList.getStates() : Collections.emptyList()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new AppCompatTextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestStatusState state = states.get(position);
        ((TextView) holder.itemView).setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(state.getDate()) + "  " + state.getStatus());
    }

    @Override
    public int getItemCount() {
        return states.size();
    }
}
