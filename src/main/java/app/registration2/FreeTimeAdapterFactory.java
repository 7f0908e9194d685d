/*
 * An adapter that picks its row holder and its plurals resource by kind. Kind 0 makes filial cards
 * with nested days, kind 1 makes DetailViewHolder rows created with argument 1, and any other kind
 * makes notification rows. Only kind 2 uses the notifications plurals, so a kind above 2 gets
 * notification rows together with the items plurals.
 */
package app.registration2;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;
import app.notifications.NotificationViewHolder;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import ui.viewholders.DetailViewHolder;

public final class FreeTimeAdapterFactory extends BaseAdapter {

    public final int kind;

    @Override
    public final int getItemsPluralsRes() {
        switch (this.kind) {
            case 2:
                return R.plurals.notifications;
            default:
                return R.plurals.items;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new FilialViewHolder(parent);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new DetailViewHolder(parent, 1);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new NotificationViewHolder(parent);
            }
        }
    }

    public FreeTimeAdapterFactory(int kind) {
        super();
        this.kind = kind;
    }
}
