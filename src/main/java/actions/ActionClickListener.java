package actions;

import android.view.View;

import app.servicedetail.ServiceDetailAdapter;
import app.servicedetails.CalcDateHolder;
import app.util.Point2;

/** Click listener of the calc-date row (kind 4): the order-date field sends the last touch point to pointClicks. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CalcDateHolder holder = (CalcDateHolder) owner;
        ((ServiceDetailAdapter) holder.adapter).pointClicks.call(new Point2<>(holder.touchPoint));
    }
}
