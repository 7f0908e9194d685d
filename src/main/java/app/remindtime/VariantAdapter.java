package app.remindtime;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import ee.i_2;

public final class VariantAdapter extends recycler.BaseAdapter<Variant> {
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    @Override // p7.a_2
    public final void q(recycler.BaseViewHolder<Variant> baseViewHolder, int i3) {
        // The radio button is set on every bind because rows are reused. Only the row at
        // selectedPosition is checked.
        super.q(baseViewHolder, i3);
        ((RadioButton) baseViewHolder.a.findViewById(R.id.variant_RadioButton)).setChecked(this.selectedPosition == i3);
    }

    @Override // p7.a_2
    public final recycler.BaseViewHolder r(RecyclerView recyclerView, int i3) {
        i_2.e(recyclerView, "parent");
        return new r7.a_2(recyclerView, 3);
    }

    // Refreshes both the previously and the newly selected rows.
    public final void setSelectedPosition(int i3) {
        // Negative old or new positions are skipped, so passing -1 only clears the previous row.
        int i5 = this.selectedPosition;
        this.selectedPosition = i3;
        Integer numValueOf = Integer.valueOf(i5);
        if (!(numValueOf.intValue() >= 0)) {
            numValueOf = null;
        }
        if (numValueOf != null) {
            g(numValueOf.intValue());
        }
        Integer numValueOf2 = Integer.valueOf(this.selectedPosition);
        Integer num = numValueOf2.intValue() >= 0 ? numValueOf2 : null;
        if (num != null) {
            g(num.intValue());
        }
    }
}
