/*
 * Finds the one list element whose uuid equals a given string, as an RxJava Function applied to an
 * emitted list. The constructor fixes the uuid and a mode: mode 0 treats the input as a list of
 * TicketItem, and any other mode treats it as a list of Filial. Both branches walk the whole list,
 * so a second match throws IllegalArgumentException and no match throws NoSuchElementException. An
 * empty list therefore always fails.
 */
package app.alarm;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.TicketItem;

import kotlin.jvm.internal.Intrinsics;

import app.repo.ZenlaviaRepoImpl;

import kotlin.reflect.KProperty;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.functions.Function;

/**
 * Picks the single element whose uuid matches: tickets in mode 0, zenlavia in any other mode.
 */
public final class UuidFinder implements Function {
    /**
     * Zero selects the TicketItem branch; every other value, negatives included, selects the
     * Filial branch.
     */
    public final int mode;
    public final String uuid;

    public UuidFinder(String value, int modeValue) {
        mode = modeValue;
        uuid = value;
    }

    @Override
    public final Object apply(Object input) {
        Object result = null;
        // Records whether a match was already seen, so the scan can tell one match from two
        // without stopping early.
        boolean found = false;
        
        if (mode == 0) {
            List<TicketItem> tickets = (List<TicketItem>) input;
            Intrinsics.checkNotNullParameter(uuid, "$ticketUuid");
            Intrinsics.checkNotNullParameter(tickets, "it");
            
            for (Object element : tickets) {
                TicketItem ticket = (TicketItem) element;
                if (Intrinsics.areEqual(ticket.getUuid(), uuid)) {
                    // For uuids a, b, a and target a, the third element reaches this check with
                    // found already true and throws.
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    result = ticket;
                    found = true;
                }
            }
            
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            return (TicketItem) result;
        } else {
            List<Filial> zenlavia = (List<Filial>) input;
            KProperty<Object>[] properties = ZenlaviaRepoImpl.delegatedProperties;
            Intrinsics.checkNotNullParameter(uuid, "$filialUuid");
            Intrinsics.checkNotNullParameter(zenlavia, "it");
            
            for (Object element : zenlavia) {
                Filial filial = (Filial) element;
                if (Intrinsics.areEqual(filial.getUuid(), uuid)) {
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    result = filial;
                    found = true;
                }
            }
            
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            return (Filial) result;
        }
    }
}
