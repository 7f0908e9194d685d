package whereToGo;

import interactor.WhereToGoInteractor;

import mapping.ResultFunctions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

/**
 * Type 0 turns a list of ids into one list of profile lookups, using ZenlaviaLoader type 1. Any
 * other type loads zenlavia for a list and emits them as state changes.
 */
public final class FilialIdsLoader implements Function {
    public final int type;
    public final WhereToGoInteractor interactor;

    @Override
    public final Object apply(final Object object) {
        switch (this.type) {
            case 0: {
                final List data = (List) object;
                final WhereToGoInteractor whereToGoInteractor = this.interactor;
                // Each id becomes one single, and toList emits only after all of them have
                // succeeded.
                return Observable.fromIterable(data).flatMapSingle(new ZenlaviaLoader(whereToGoInteractor, 1)).toList();
            }
            default: {
                final List list = (List) object;
                final WhereToGoInteractor whereToGoInteractor = this.interactor;
                // The list is handed to loadZenlavia, and the result is mapped with ResultFunctions
                // type 2 before being combined.
                final Single zenlaviaSource = whereToGoInteractor.loadZenlavia(list);
                final ResultFunctions resultFunctions = new ResultFunctions(2);
                final SingleMap source = new SingleMap<>(zenlaviaSource, resultFunctions);
                final ResultMapper2 resultMapper2 = new ResultMapper2(0);

                // Emits the loading state first, then the zenlavia or the error state
                return new SingleOnErrorReturn<>(source, resultMapper2, null)
                        .toObservable().startWith(WhereToGoChange.LoadingZenlavia.INSTANCE);
            }
        }
    }

    public FilialIdsLoader(WhereToGoInteractor interactor, int type) {
        this.type = type;
        this.interactor = interactor;
    }
}
