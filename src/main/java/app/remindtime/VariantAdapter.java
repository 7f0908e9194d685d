/*
 * An adapter over Variant rows that keeps a single checked position. When binding, it checks a
 * row's radio button only when that row's position matches the stored one.
 */
package app.remindtime;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;

public final class VariantAdapter extends recycler.BaseAdapter<Variant> {
    /**
     * -1 means no row is checked.
     */
    public int selectedPosition = -1;

    @Override // p7.a_2
    public final void onBindViewHolder(recycler.BaseViewHolder<Variant> baseViewHolder, int i3) {
        super.onBindViewHolder(baseViewHolder, i3);
        ((RadioButton) baseViewHolder.itemView.findViewById(R.id.variant_RadioButton)).setChecked(this.selectedPosition == i3);
    }

    @Override // p7.a_2
    public final recycler.BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i3) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return new ui.viewholders.DetailViewHolder(recyclerView, 3);
    }

    // Refreshes both the previously and the newly selected rows.
    public final void setSelectedPosition(int i3) {
        int i5 = this.selectedPosition;
        this.selectedPosition = i3;
        Integer numValueOf = Integer.valueOf(i5);
        if (!(numValueOf.intValue() >= 0)) {
            numValueOf = null;
        }
        if (numValueOf != null) {
            notifyItemChanged(numValueOf.intValue());
        }
        Integer numValueOf2 = Integer.valueOf(this.selectedPosition);
        Integer num = numValueOf2.intValue() >= 0 ? numValueOf2 : null;
        if (num != null) {
            notifyItemChanged(num.intValue());
        }
    }
}
