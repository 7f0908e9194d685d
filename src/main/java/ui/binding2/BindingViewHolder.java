/*
 * View holder that keeps a data binding and uses its root view as the item view. Its Factory
 * inflates a layout resource into a binding for a given RecyclerView, which is how BindingAdapter
 * creates its rows.
 */
package ui.binding2;

import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder<TBinding extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final TBinding binding;

    public BindingViewHolder(final TBinding binding) {
        super(binding.getRoot());
        // The binding is kept so the adapter can set variables on it at bind time without looking
        // views up again.
        this.binding = binding;
    }

    public static final class Factory {

        @NotNull
        public static BindingViewHolder<ViewDataBinding> create(final RecyclerView parent, @LayoutRes final int layoutId) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView adds the item view to itself; the parent
            // is passed only for its layout params.
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layoutId, parent, false)");
            return new BindingViewHolder<>(binding);
        }
    }
}
