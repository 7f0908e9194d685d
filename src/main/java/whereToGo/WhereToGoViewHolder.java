/*
 * A view holder whose layout and binding are chosen by a view type given at construction. Type 0
 * shows a filial with its average waiting and serving times, and type 1 shows a navigation menu
 * entry. Type 2 shows a register button wired to a click dispatcher. bind must be given the model
 * type that matches the holder's view type.
 */
package whereToGo;

import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.esia.ClickDispatcher;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialAvgTime;

import lifecycle.LifecycleScopes;

import identity.Identifiable;

import menu.NavigationAdapter;
import menu.NavigationItem;

import recycler.BaseViewHolder;

public final class WhereToGoViewHolder extends BaseViewHolder {
    public static final int TYPE_FILIAL_TIME = 0;

    public final int viewType;

    // 1 is a navigation menu item, 2 a register button, anything else a filial with its times
    public WhereToGoViewHolder(RecyclerView parent, int type) {
        // Any type other than 1 or 2, including TYPE_FILIAL_TIME, gets the filial layout.
        super(parent, type == 1 ? R.layout.item_navigation_menu
                : type == 2 ? R.layout.item_service_detail_register
                : R.layout.item_where_to_go_filial
        );
        this.viewType = type;
        if (type == 2) {
            final Button button = itemView.findViewById(R.id.register_Button);
            // The listener is attached once here, not in bind, so rebinding does not add
            // listeners.
            button.setOnClickListener(new ClickDispatcher(3, this));
        }

    }

    @Override
    public final void bind(Identifiable m) {
        switch (viewType) {
            case TYPE_FILIAL_TIME:
                final FilialAvgTime filialAvgTime = (FilialAvgTime) m;
                bindFilialTime(filialAvgTime);
                break;
            case 1:
                final NavigationItem navigationItem = (NavigationItem) m;
                bindNavigation(navigationItem);
                break;
            default:
                // Type 2 and unknown types only record the item, and their views are not changed.
                this.item = m;
                break;
        }
    }

    private void bindFilialTime(FilialAvgTime model) {
        this.item = model;
        final TextView time_TextView = this.itemView.findViewById(R.id.time_TextView);
        // The count both picks the plural form and fills the number, so 5 gives the form for 5
        // with 5 in it.
        final String waiting = itemView.getResources().getQuantityString(R.plurals.minutes,
                model.getAvgTimes().getAvgWaiting(), model.getAvgTimes().getAvgWaiting());
        final String serving = itemView.getResources().getQuantityString(R.plurals.minutes,
                model.getAvgTimes().getAvgServing(), model.getAvgTimes().getAvgServing());
        // Both phrases go into one formatted string, which fromHtml renders as styled text.
        final Spanned waitingTime = Html.fromHtml(itemView.getResources().getString(
                R.string.where_to_go_time_format, waiting, serving));
        time_TextView.setText(waitingTime);
        LifecycleScopes.setStartDrawable((TextView) itemView.findViewById(R.id.time_TextView), R.drawable.ic_clock_green);
        final TextView filialTitle_TextView = itemView.findViewById(R.id.filialTitle_TextView);
        final Filial filial = model.getFilial();
        filialTitle_TextView.setText(filial.getTitle());
        final TextView filialAddress_TextView = itemView.findViewById(R.id.filialAddress_TextView);
        // The address view is handled according to whether the filial has an address, and the text
        // is then set even when it is null.
        com.ashokvarma.bottomnavigation.a_2.F(filialAddress_TextView, filial.getAddress() != null);
        final TextView filialAddress_TextView_setText = itemView.findViewById(R.id.filialAddress_TextView);
        filialAddress_TextView_setText.setText(filial.getAddress());
    }

    private void bindNavigation(NavigationItem navigationItem) {
        this.item = navigationItem;
        final TextView title_TextView = itemView.findViewById(R.id.title_TextView);
        final ImageView icon_ImageView = itemView.findViewById(R.id.icon_ImageView);
        icon_ImageView.setImageResource(navigationItem.iconRes);
        title_TextView.setText(navigationItem.title);
        // An item is selected only inside a NavigationAdapter whose selectedId equals the item's
        // id, and is cleared in all other cases.
        final boolean selected = adapter instanceof NavigationAdapter && navigationItem.id == ((NavigationAdapter) adapter).selectedId;
        itemView.setSelected(selected);
    }
}
