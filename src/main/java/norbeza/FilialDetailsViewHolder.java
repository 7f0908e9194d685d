/*
 * Binds one FilialDetails to a list row, showing its title, its address and, when enabled, a
 * summary of people waiting and being served.
 */
package norbeza;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.RegionConfigHolder;
import recycler.BaseViewHolder;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialDetails;

public final class FilialDetailsViewHolder extends BaseViewHolder<FilialDetails> {

    public FilialDetailsViewHolder(final RecyclerView parent) {
        super(parent, R.layout.item_my_filial);
    }

    @Override
    public final void bind(final FilialDetails m) {
        View itemView = this.itemView;

        item = m;

        TextView titleTextView = (TextView)itemView.findViewById(R.id.filialTitle_TextView);
        titleTextView.setText(m.getFilial().getTitle());

        TextView addressTextView = (TextView)itemView.findViewById(R.id.filialAddress_TextView);
        // The address view gets a flag for whether an address exists, and its text is set even
        // when the address is null.
        com.ashokvarma.bottomnavigation.a_2.F(addressTextView, m.getFilial().getAddress() != null);
        addressTextView.setText(m.getFilial().getAddress());

        // The summary needs both the region's details switch and non-null details; entries built
        // by NorbeZaSelector mode 0 have null details, so they never show it.
        boolean hasInfo = RegionConfigHolder.getRegionConfig().isDetailsEnabled() && m.getDetails() != null;

        TextView infoTextView = (TextView)itemView.findViewById(R.id.filialInfo_TextView);
        com.ashokvarma.bottomnavigation.a_2.F(infoTextView, hasInfo);

        if (hasInfo) {
            final FilialDetails.Details details = m.getDetails();

            TextView filialInfo = (TextView)itemView.findViewById(R.id.filialInfo_TextView);
            Resources resources = itemView.getResources();

            // The plural form comes from the count with null treated as 0, while the raw Integer
            // is the format argument; so 3 waiting picks the form for 3 and prints 3.
            String description = resources.getString(
                    R.string.my_filial_info,
                    itemView.getResources().getQuantityString(
                            R.plurals.man,
                            details.getCountWaiting() != null ? details.getCountWaiting().intValue() : 0,
                            details.getCountWaiting()
                    ),
                    itemView.getResources().getQuantityString(
                            R.plurals.man,
                            details.getCountServing() != null ? details.getCountServing().intValue() : 0,
                            details.getCountServing()
                    )
            );

            // The formatted string is parsed as HTML, so markup in the string resource is
            // rendered.
            filialInfo.setText(Html.fromHtml(description));
        }
    }

}
