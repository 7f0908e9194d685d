// Stand-in for material-calendarview 1.4.3's MaterialCalendarView, whose view is built on the old support
// library (ViewPager) and cannot load: a plain view keeping the selected date and the enabled range
// (minimum..maximum) and passing a date tap (onDateClicked) to the listener; no month grid is drawn.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends View {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;

    private int selectionMode = SELECTION_MODE_SINGLE;
    private CalendarDay selectedDate, currentDate, minimumDate, maximumDate;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        super(context);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) selectedDate = null;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
    }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        currentDate = day;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
    }

    public void removeDecorators() {
        decorators.clear();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** A tap on a day: days outside the minimum..maximum range are disabled. */
    public void onDateClicked(CalendarDay date) {
        if (!date.isInRange(minimumDate, maximumDate)) return;
        if (selectionMode == SELECTION_MODE_SINGLE) selectedDate = date;
        if (listener != null) listener.onDateSelected(this, date, selectionMode == SELECTION_MODE_SINGLE);
    }

    public State state() {
        return new State();
    }

    public final class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public final class StateBuilder {
        private CalendarDay min = minimumDate, max = maximumDate;

        public StateBuilder setMinimumDate(Date date) {
            min = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(Date date) {
            max = CalendarDay.from(date);
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
        }
    }
}
