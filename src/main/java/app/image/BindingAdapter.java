/*
 * Generic RecyclerView adapter whose rows come from a SelectionState supplied by the subclass,
 * which also names two layouts. Each item's condition chooses the layout through the view type,
 * and binding hands the view model and row position to the data-binding layout. ImageBinder loads
 * an image URL with Picasso, showing placeholder and error drawables, and falls back to a logo
 * when no URL is given.
 */
package app.image;

import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.BindingViewHolder;
import ui.binding2.SelectionState;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public abstract class BindingAdapter<TBinding extends ViewDataBinding, TData extends ListItem> extends RecyclerView.Adapter {
    public abstract SelectionState<TData> getViewModel();
    public abstract int getPrimaryLayoutId();
    public abstract int getSecondaryLayoutId();

    @Override
    public final int getItemCount() {
        return getViewModel().getItems().size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem it = getViewModel().getItems().get(position);
        // Type 1 selects the secondary layout for a null item or one whose condition is true;
        // condition false gives type 0 and the primary layout.
        return it != null ? (it.getCondition() ? 1 : 0) : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        SelectionState<TData> viewModel = getViewModel();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Binding variable ids for the view model and the item position
        bindingHolder.binding.setVariable(6, viewModel);
        bindingHolder.binding.setVariable(2, position);
        // Applies the variables at once so a recycled row shows its new position before it is
        // drawn.
        bindingHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Any type other than 0 falls to the secondary layout.
        if (viewType == 0) {
            int holderType = BindingViewHolder.VIEW_TYPE;
            holder = BindingViewHolder.Factory.create((RecyclerView) parent, getPrimaryLayoutId());
        } else {
            int holderType = BindingViewHolder.VIEW_TYPE;
            holder = BindingViewHolder.Factory.create((RecyclerView) parent, getSecondaryLayoutId());
        }
        return holder;
    }

    public static final class ImageBinder {
        public static final void loadImage(AppCompatImageView iv, String data) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            Log.d("Logs", "data = " + data);
                if(data != null) {
                    RequestCreator request = Picasso.get().load(data);
                    request.placeholder(R.drawable.ic_image_placeholder);
                    request.error(R.drawable.ic_image_error);
                    request.into(iv, new ImageErrorListener(data));
                } else {
                // Cancelling first stops an earlier request for this view from later replacing the
                // logo, which matters for recycled rows.
                Picasso.get().cancelRequest(iv);
                iv.setImageResource(R.drawable.ic_logo_mfc_512);
            }
        }
    }
}
