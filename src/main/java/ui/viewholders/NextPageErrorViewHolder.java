/*
 * Row shown when loading the next page fails; its retry button forwards clicks to the adapter
 * through RetryClickListener.
 */
package ui.viewholders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

public final class NextPageErrorViewHolder extends BaseViewHolder<identity.Identifiable> {
    private static RecyclerView requireParent(RecyclerView parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return parent;
    }

    public NextPageErrorViewHolder(RecyclerView parent) {
        super(requireParent(parent), R.layout.item_next_page_error);
        // The listener is set once here, when the holder is created, and holds the holder so it
        // can reach its adapter on click.
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((Button)view.findViewById(R.id.retry_Button))
                .setOnClickListener(new RetryClickListener(this));
    }
}
