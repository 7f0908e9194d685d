/*
 * Orders TicketItem objects by getVisitTime through compareValues, which ranks null before any
 * non-null value; arguments of other types fail the cast.
 */
package app.repository2;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.Comparator;

public final class TicketVisitTimeComparator<T> implements Comparator {
   @Override
   public final int compare(Object t1, Object t2) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((TicketItem)t1).getVisitTime(), ((TicketItem)t2).getVisitTime());
   }
}
