/*
 * An adapter whose only varying part is view holder creation. Kind 0 builds a DayViewHolder, and
 * any other kind builds an AdditionalServiceViewHolder; viewType is ignored.
 */
package app.registration2;

import androidx.recyclerview.widget.RecyclerView;

import additionalservices.AdditionalServiceViewHolder;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class DayAdapterFactory extends BaseAdapter {

    /**
     * Fixed at construction. FilialViewHolder passes 0 to get day cells.
     */
    public final int kind;

    public DayAdapterFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new DayViewHolder(parent);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new AdditionalServiceViewHolder(parent);
            }
        }
    }
}
