/*
 * RecyclerView adapter whose rows are data-bound layouts taken from getLayoutId. Each row is bound
 * to the shared SelectionState and its own position rather than to one item, and the row count
 * comes from that state's item list. submitList swaps the list and clears the selection, and
 * refreshSelection redraws only the rows whose selection changed.
 */
package ui.binding2;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BindingAdapter<TBinding extends ViewDataBinding, TData> extends RecyclerView.Adapter<BindingViewHolder<TBinding>> {

    @Override
    public final BindingViewHolder<TBinding> onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is never consulted, so every row inflates the same layout; the parent is cast
        // to RecyclerView for the factory.
        return (BindingViewHolder<TBinding>) BindingViewHolder.Factory.create((RecyclerView) parent, getLayoutId());
    }

    @Override
    public final void onBindViewHolder(@NotNull final BindingViewHolder<TBinding> holder, final int position) {
        // Binding variables 6 and 2 receive the whole selection state and the row position;
        // executePendingBindings applies them immediately so a recycled row does not keep showing
        // its old values.
        holder.binding.setVariable(6, getViewModel());
        holder.binding.setVariable(2, position);
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return getViewModel().getItems().size();
    }

    @NotNull
    public abstract SelectionState<TData> getViewModel();

    public final MutableStateFlow<TData> getSelectedLiveData() {
        return getViewModel().selectedItem;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public final void submitList(@NotNull final ArrayList<TData> list) {
        getViewModel().setItems(list);
        // Both positions go back to -1 because old indexes may not exist in the new list;
        // notifyDataSetChanged then rebinds every row.
        getViewModel().selectedPosition = -1;
        getViewModel().previousPosition = -1;
        notifyDataSetChanged();
    }

    public final void refreshSelection() {
        // Example: after select(1) then select(3), previousPosition is 1 and selectedPosition is
        // 3, so rows 1 and 3 are rebound; the -1 guard skips the previous row when there was none.
        if (getViewModel().previousPosition > -1) notifyItemChanged(getViewModel().previousPosition);
        notifyItemChanged(getViewModel().selectedPosition);
    }
}
