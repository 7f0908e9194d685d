/*
 * View holder for four row kinds chosen by viewType: an additional resource with icon and title, a
 * for-business title, a labelled text field and a next-page loading row. layoutFor picks the
 * layout in the constructor, and bind casts the item to the model of the same viewType before
 * filling the views.
 */
package ui.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import app.business.ForBusinessItem;
import app.config.KomiConfig;
import app.config.RegionConfigHolder;
import app.resources.AdditionalResource;
import app.servicedetail.ServiceDetailItem;
import kotlin.jvm.internal.Intrinsics;
import identity.Identifiable;
import recycler.BaseViewHolder;

import org.jsoup.Jsoup;

public final class InfoViewHolder extends BaseViewHolder {

    public final int viewType;

    // 1: additional resource, 2: for business, 3: text item, otherwise: next page loading
    @LayoutRes
    private static int layoutFor(int viewType) {
        switch (viewType) {
            case 1: {
                return R.layout.item_additional_resource;
            }
            case 2: {
                return R.layout.item_for_business;
            }
            case 3: {
                return R.layout.item_service_detail_text;
            }
            default: {
                return R.layout.item_next_page_loading;
            }
        }
    }

    /**
     * Static so parent can be null-checked within the super call; a null parent throws for every
     * viewType.
     */
    private static RecyclerView checkParent(RecyclerView parent, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
            case 3: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                break;
            }
            default: {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
            }
        }
        return parent;
    }

    public InfoViewHolder(RecyclerView parent, int viewType) {
        super(checkParent(parent, viewType), layoutFor(viewType));
        // viewType is kept so that bind, called later for each item, takes the same branch as the
        // chosen layout.
        this.viewType = viewType;
    }

    @Override
    public void bind(Identifiable item) {
        switch (viewType) {
            case 1: {
                AdditionalResource m = (AdditionalResource) item;
                Intrinsics.checkNotNullParameter(m, "m");
                View view = itemView;
                // The icon and title are resource ids, set directly on the views.
                this.item = m;
                ((ImageView) view.findViewById(R.id.icon_ImageView))
                        .setImageResource(m.iconRes);
                ((TextView) view.findViewById(R.id.name_TextView))
                        .setText(m.titleRes);
                break;
            }
            case 2: {
                ForBusinessItem m = (ForBusinessItem) item;
                Intrinsics.checkNotNullParameter(m, "m");
                // Only the title resource is shown for a business item.
                this.item = m;
                ((TextView) itemView.findViewById(R.id.title_TextView))
                        .setText(m.titleRes);
                break;
            }
            case 3: {
                ServiceDetailItem.TextItem m = (ServiceDetailItem.TextItem) item;
                Intrinsics.checkNotNullParameter(m, "m");
                View view = itemView;
                // Under KomiConfig the HTML is reduced by Jsoup to its plain text; any other
                // region config renders it with Html.fromHtml, which keeps the styling.
                this.item = m;
                ((TextView) view.findViewById(R.id.fieldName_TextView))
                        .setText(m.fieldNameRes);
                ((TextView) view.findViewById(R.id.fieldValue_TextView))
                        .setText((RegionConfigHolder.getRegionConfig() instanceof KomiConfig)
                                ? Jsoup.parse(m.text).text()
                                : Html.fromHtml(m.text));
                break;
            }
            default: {
                // The loading row shows nothing from the item, so it is only null-checked and
                // stored; any item type is accepted.
                Intrinsics.checkParameterIsNotNull(item, "m");
                this.item = item;
                break;
            }
        }
    }
}
