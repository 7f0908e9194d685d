/*
 * Orders FilialFreeTime.Day objects by their dates through FilialMapper.compareNullable; an
 * argument of any other type fails the cast with a ClassCastException.
 */
package app.api;

import app.data.FilialMapper;

import com.sc.mfclocal.model.entity.FilialFreeTime;

import java.util.Comparator;

public final class DayDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return FilialMapper.compareNullable(((FilialFreeTime.Day) first).getDate(), ((FilialFreeTime.Day) second).getDate());
    }
}
