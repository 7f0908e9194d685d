/*
 * Binds one additional service into a row built from item_for_business. The title always receives
 * the service name, and the description row is filled or hidden depending on whether a description
 * is present.
 */
package additionalservices;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import identity.Identifiable;

import recycler.BaseViewHolder;

/**
 * Item of the additional services list.
 */
public final class AdditionalServiceViewHolder extends BaseViewHolder {
    public AdditionalServiceViewHolder(RecyclerView parent) {
        super(parent, R.layout.item_for_business);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public final void bind(Identifiable identifiable) {
        // The cast means binding any other Identifiable throws ClassCastException; the item is
        // stored before any view is touched.
        Service.AdditionalService m = (Service.AdditionalService) identifiable;
        Intrinsics.checkNotNullParameter(m, "m");
        this.item = m;
        ((TextView) this.itemView.findViewById(R.id.title_TextView)).setText(m.getName());
        // The description view gets text and F only for a non-null, non-empty description. For
        // null or "" this method hides that view.
        boolean z = true;
        // z is the hide flag: it starts true, and both the null check and the empty-string check
        // must pass to clear it.
        if (m.getDescription() != null) {
            String description = m.getDescription();
            if (!Intrinsics.areEqual(description, "")) {
                z = false;
            }
            if (!z) {
                ((TextView) this.itemView.findViewById(R.id.description_TextView)).setText(m.getDescription());
                TextView textView = (TextView) this.itemView.findViewById(R.id.description_TextView);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.description_TextView");
                com.ashokvarma.bottomnavigation.a_2.F(textView, true);
            }
        }
        if (z) {
            com.ashokvarma.bottomnavigation.a_2.F(this.itemView.findViewById(R.id.description_TextView), false);
        }
    }
}
