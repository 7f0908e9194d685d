/*
 * Fills a filial card from a FilialFreeTime with its title, an optional address and a nested list
 * of days. Each holder owns one DayAdapterFactory(0), which is attached once in the constructor.
 * Every bind resubmits the filial's free-time days to it, so a recycled holder replaces the days
 * of the filial it showed before.
 */
package app.registration2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialFreeTime;

import identity.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class FilialViewHolder extends BaseViewHolder {

    /**
     * One nested adapter per holder, reused across binds rather than rebuilt.
     */
    public final DayAdapterFactory dayAdapter = new DayAdapterFactory(0);

    /**
     * Besides attaching the day adapter, the constructor turns off item animations for the nested
     * list by setting a null animator.
     */
    public FilialViewHolder(final RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_where_to_register_filial);
        Intrinsics.checkNotNullParameter(recyclerView, "parent");

        ((RecyclerView) this.itemView.findViewById(R.id.whereToRegisterDays_RecyclerView))
                .setAdapter(this.dayAdapter);
        ((RecyclerView) this.itemView.findViewById(R.id.whereToRegisterDays_RecyclerView))
                .setItemAnimator((RecyclerView.ItemAnimator) null);
    }

    @Override
    public final void bind(Identifiable identifiable) {
        FilialFreeTime filialFreeTime = (FilialFreeTime) identifiable;
        Intrinsics.checkNotNullParameter(filialFreeTime, "m");
        View view = this.itemView;
        this.item = filialFreeTime;
        TextView textView = (TextView) view.findViewById(R.id.filialTitle_TextView);
        textView.setText(filialFreeTime.getFilial().getTitle());
        TextView textView2 = (TextView) view.findViewById(R.id.filialAddress_TextView);
        Intrinsics.checkNotNullExpressionValue(textView2, "filialAddress_TextView");
        // The flag passed with the address view to a_2.F is true only when the filial has an
        // address. The text is still set afterwards, to null when there is no address.
        boolean z = filialFreeTime.getFilial().getAddress() != null;
        com.ashokvarma.bottomnavigation.a_2.F(textView2, z);
        TextView textView3 = (TextView) view.findViewById(R.id.filialAddress_TextView);
        textView3.setText(filialFreeTime.getFilial().getAddress());

        // A new Items wrapper is built on every bind, holding the days in the order getFreeTime
        // returns them.
        BaseAdapter.Items dataUpdate = new BaseAdapter.Items<>(filialFreeTime.getFreeTime(), null);
        this.dayAdapter.submit(dataUpdate);
    }
}
