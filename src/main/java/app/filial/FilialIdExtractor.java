/*
 * Maps a filial details view state to its filial's id, returning null when the details or filial
 * is missing. RxJava 2 map rejects a null result, so this runs after HasFilialFilter, which passes
 * only states where it yields an id.
 */
package app.filial;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;

import io.reactivex.functions.Function;

public final class FilialIdExtractor implements Function {
    @Override 
    public final Object apply(Object o) {
        Filial filial;
        FilialDetails filialDetails = ((FilialDetailsViewState) o).filialDetails;
        if (filialDetails == null || (filial = filialDetails.getFilial()) == null) {
            return null;
        }
        return filial.getId();
    }
}
