/*
 * Passes only view states whose details hold a filial with a non-null id. This keeps
 * FilialIdExtractor downstream from returning null, and the id stream waits until details are
 * loaded.
 */
package app.filial;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;

import io.reactivex.functions.Predicate;

public final class HasFilialFilter implements Predicate {
    @Override 
    public final boolean test(Object o) {
        Long id;
        Filial filial;
        FilialDetails filialDetails = ((FilialDetailsViewState) o).filialDetails;
        if (filialDetails == null || (filial = filialDetails.getFilial()) == null) {
            id = null;
        } else {
            id = filial.getId();
        }
        if (id != null) {
            return true;
        }
        return false;
    }
}
