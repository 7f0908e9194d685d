/*
 * Fills one day cell from a FilialFreeTime.Day. The date text, the background color, the state
 * label and the colors of both texts all follow a single test: whether the day has free slots.
 */
package app.registration2;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialFreeTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import identity.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;

public final class DayViewHolder extends BaseViewHolder {

    /**
     * The pattern puts day and month on the first line and the short weekday on the second, for
     * example "05.03\nTue" in an English locale. The locale is read once, when the holder is
     * built.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM\nEE", Locale.getDefault());

    public DayViewHolder(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_where_to_register_day);
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
    }

    @Override
    public final void bind(Identifiable identifiable) {
        FilialFreeTime.Day day = (FilialFreeTime.Day) identifiable;
        Intrinsics.checkNotNullParameter(day, "m");
        View view = this.itemView;
        this.item = day;
        TextView dateTextView = view.findViewById(R.id.day_TextView);
        SimpleDateFormat formatter = this.dateFormat;
        Date date = day.getDate();
        dateTextView.setText(formatter.format(date));

        // Any positive free count marks the day open; zero or a negative count marks it closed.
        boolean isFree = day.getFree() > 0;

        View itemView = this.itemView;
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "resources");
        itemView.setBackgroundColor(com.ashokvarma.bottomnavigation.a_2.p(res, isFree
                ? R.color.where_to_register_filial_register_open
                : R.color.where_to_register_filial_register_close));

        TextView stateTextView = view.findViewById(R.id.state_TextView);
        // The open and closed label resources are switched by the same flag that chose the
        // background, so label and color always agree.
        int textRes = isFree
                ? R.string.where_to_register_filial_register_open
                : R.string.where_to_register_filial_register_close;
        stateTextView.setText(textRes);

        // One color id is used for both the state text and the date text, so both turn gray
        // together on a closed day.
        int textColor = isFree ? android.R.color.black : R.color.text_gray;
        TextView stateText = view.findViewById(R.id.state_TextView);
        Resources res2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res2, "resources");
        stateText.setTextColor(com.ashokvarma.bottomnavigation.a_2.p(res2, textColor));

        TextView dayText = (TextView) view.findViewById(R.id.day_TextView);
        Resources res3 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res3, "resources");
        dayText.setTextColor(com.ashokvarma.bottomnavigation.a_2.p(res3, textColor));
    }
}
