/*
 * RecyclerView adapter whose only own behavior is holder creation: the kind fixed at construction
 * picks the InfoViewHolder variant for every row.
 */
package app.resources;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ui.viewholders.InfoViewHolder;

public final class ResourceAdapter extends BaseAdapter {
    public final int kind;

    public ResourceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        // The kind chosen at construction selects the holder variant
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new InfoViewHolder(parent, 1);
            // Any kind other than 0 lands here, so kind 5 yields variant 2 just as kind 1 does.
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new InfoViewHolder(parent, 2);
        }
    }
}
