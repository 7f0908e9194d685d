/*
 * Functions that load filial data for the where-to-go flow through the interactor. Each filial in
 * a list gets its profile flag set, one at a time in list order, and each result is flattened to
 * its group's external ids. The collected lists then pass through a final mapping. The other type
 * loads a profile by its string id.
 */
package whereToGo;

import app.repository.ProfileRepository;

import interactor.WhereToGoInteractor;

import mapping.ResultFunctions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

/**
 * Type 0 maps a list of zenlavia to a single emitting one mapped list. Any other type looks up
 * profile info by a String id.
 */
public final class ZenlaviaLoader implements Function {
    public final int type;
    public final WhereToGoInteractor interactor;

    @Override
    public final Object apply(final Object object) {
        switch (this.type) {
            case 0: {
                final List data = (List) object;
                final WhereToGoInteractor whereToGoInteractor = this.interactor;
                final Observable zenlaviaObservable = Observable.fromIterable(data);
                final FilialMapper filialMapper = new FilialMapper(0, whereToGoInteractor);
                // concatMapMaybe waits for each filial's Maybe before starting the next, so
                // results stay in input order. A Maybe that completes empty adds nothing.
                final Observable flatMapObservable = zenlaviaObservable.concatMapMaybe(filialMapper);
                final ResultMapper resultMapper = new ResultMapper(0);
                // The outcome is one list with an external-id list for each filial that produced
                // details.
                final io.reactivex.Single list = flatMapObservable.map(resultMapper).toList();
                final ResultFunctions resultFunctions = new ResultFunctions(1);
                return new SingleMap<>(list, resultFunctions);
            }
            default: {
                final WhereToGoInteractor whereToGoInteractor = this.interactor;
                final String s = (String) object;
                // This is the per-id lookup that FilialIdsLoader type 0 runs for every id.
                return ((ProfileRepository) whereToGoInteractor.profileRepository).loadProfile(s);
            }
        }
    }

    public ZenlaviaLoader(WhereToGoInteractor interactor, int type) {
        this.type = type;
        this.interactor = interactor;
    }
}
