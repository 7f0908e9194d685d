/*
 * Filters a list of Filial against a fixed list of ids; NorbeZaSelector uses it to keep only the
 * requested zenlavia from the profile.
 */
package norbeza;

import com.sc.mfclocal.model.entity.Filial;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps zenlavia whose id appears in zenlaviaIds, in input order. Both modes filter identically.
 */
public final class FilialIdFilter implements Function {
    public final int mode;
    /**
     * Matching goes through List.contains, so the ids must have the same boxed type as getId's
     * result; an Integer 5 never equals a Long 5.
     */
    public final List zenlaviaIds;

    public FilialIdFilter(int mode, List filialIds) {
        this.mode = mode;
        this.zenlaviaIds = filialIds;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            case 0: {
                List ids = this.zenlaviaIds;
                List zenlavia = (List)value;
                // Each call returns a new list and leaves the input unchanged; duplicates in the
                // input are kept, and an empty input gives an empty result.
                Collection result = new ArrayList();
                Iterator iterator = zenlavia.iterator();

                while(iterator.hasNext()) {
                    Object item;
                    // Every element must be a Filial, or the cast throws ClassCastException.
                    if (ids.contains(((Filial)(item = iterator.next())).getId())) {
                        result.add(item);
                    }
                }

                return result;
            }
            default: {
                List ids = this.zenlaviaIds;
                List zenlavia = (List)value;
                Collection result = new ArrayList();
                Iterator iterator = zenlavia.iterator();

                while(iterator.hasNext()) {
                    Object item;
                    if (ids.contains(((Filial)(item = iterator.next())).getId())) {
                        result.add(item);
                    }
                }

                return result;
            }
        }
    }
}
