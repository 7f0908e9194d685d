/*
 * One view holder class serves four row kinds chosen by viewType: average time, service name,
 * remind-time variant and an all-items-loaded footer. The constructor picks the layout from
 * viewType, and bind casts the item to the matching model, so each item must be of the type its
 * viewType expects or bind throws ClassCastException.
 */
package ui.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialDetails;

import app.remindtime.RemindTimeDialog;
import app.remindtime.Variant;
import app.servicedetail.ServiceDetailItem;
import kotlin.jvm.internal.Intrinsics;
import identity.Identifiable;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import state.AllItemsLoaded;

public final class DetailViewHolder extends BaseViewHolder {

    public final int viewType;

    // 1: average time, 2: service name, 3: remind time variant, otherwise: all items loaded
    @LayoutRes
    private static int layoutFor(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_avg_time;
            case 2:
                return R.layout.item_service_detail_name;
            case 3:
                return R.layout.item_remind_time_dialog_variant;
            default:
                return R.layout.item_all_items_loaded;
        }
    }

    /**
     * Static so the null check on parent can run inside the super call, before the holder is
     * built; a null parent throws in every branch.
     */
    private static RecyclerView checkParent(RecyclerView parent, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                break;
            default:
                Intrinsics.checkParameterIsNotNull(parent, "parent");
        }
        return parent;
    }

    public DetailViewHolder(RecyclerView parent, int viewType) {
        super(checkParent(parent, viewType), layoutFor(viewType));
        this.viewType = viewType;
    }

    @Override
    public void bind(Identifiable item) {
        switch (viewType) {
            case 1: {
                FilialDetails.AvgTime m = (FilialDetails.AvgTime) item;
                Intrinsics.checkNotNullParameter(m, "m");
                // The formatted string may carry markup, so it goes through Html.fromHtml before
                // display.
                View view = itemView;
                this.item = m;
                ((TextView) view.findViewById(R.id.serviceName_TextView))
                        .setText(m.getSubName());
                ((TextView) view.findViewById(R.id.time_TextView))
                        .setText(Html.fromHtml(view.getResources()
                                .getString(R.string.filial_additional_avg_time_format, m.getTime())));
                break;
            }
            case 2: {
                app.servicedetail.ServiceDetailItem.ServiceNameItem m = (ServiceDetailItem.ServiceNameItem) item;
                Intrinsics.checkNotNullParameter(m, "m");
                View view = itemView;
                this.item = m;
                ((TextView) view.findViewById(R.id.serviceName_TextView))
                        .setText(m.name);
                break;
            }
            // Default sits before case 0 but does not catch it: every viewType other than 0, 1 and
            // 2, including 3, binds a Variant here.
            default: {
                Variant m = (Variant) item;
                Intrinsics.checkNotNullParameter(m, "m");
                // The radio button shows the variant's minutes as a duration text, formatted with
                // the item view's resources.
                this.item = m;
                ((RadioButton) itemView.findViewById(R.id.variant_RadioButton))
                        .setText(RemindTimeDialog.DurationFormatter.formatDuration(
                                itemView.getResources(),
                                m.minutes));
                break;
            }
            case 0: {
                AllItemsLoaded m = (AllItemsLoaded) item;
                Intrinsics.checkParameterIsNotNull(m, "m");
                this.item = m;
                TextView textView = itemView.findViewById(R.id.itemsCount_TextView);
                // checkExpressionValueIsNotNull throws if the layout has no itemsCount_TextView.
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.itemsCount_TextView");

                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                // The adapter supplies its own plurals resource when the holder is attached to
                // one; otherwise the generic items plurals is used.
                BaseAdapter adapter = this.adapter;
                // originalItemsCount is passed twice, once to pick the plural form and once as the
                // number in the text; for example, 1 and 5 can pick different forms.
                textView.setText(itemView.getResources().getQuantityString(
                        adapter != null ? adapter.getItemsPluralsRes() : R.plurals.items,
                        m.originalItemsCount,
                        m.originalItemsCount));
                break;
            }
        }
    }
}
