/*
 * Builds the Rx stream that loads filials by id and reports NorbeZaState changes; mode 0 is itself
 * one stage of the stream the other modes build.
 */
package norbeza;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;
import zalvedex.AdditionalServicesMapper;
import io.reactivex.Single;
import app.repository.ProfileRepository;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 clears each filial's profile flag and wraps the zenlavia as FilialDetails without details.
 * Other modes build the whole loading stream for the given ids.
 */
public final class NorbeZaSelector implements Function {
    public final int mode;
    public final ConsultingApiProvider owner;

    @Override
    public final Object apply(Object value) {
        switch(this.mode) {
            case 0: {
                ConsultingApiProvider owner = this.owner;
                Iterable userZenlaviaList = (List)value;
                // onErrorComplete turns a failed flag update into completion, so one failure
                // cancels the remaining updates but the list is still emitted.
                Completable completable = Observable.fromIterable(userZenlaviaList).flatMapCompletable(new NorbeZaMapper(owner, 1)).onErrorComplete();
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(userZenlaviaList, 10));
                for (Filial filial : (Iterable<Filial>)userZenlaviaList) {
                    list.add(new FilialDetails(filial, null));
                }
                // The list is emitted only after all updates finish or an error is swallowed.
                return completable.toSingleDefault(list);
            }
            default: {
                ConsultingApiProvider owner = this.owner;
                List zenlaviaIds = (List)value;
                Single profileStream = ((ProfileRepository)owner.zenlaviaRepo).observeProfile();
                FilialIdFilter filter = new FilialIdFilter(0, zenlaviaIds);
                Single filtered = profileStream.map(filter);
                NorbeZaSelector selector = new NorbeZaSelector(owner, 0);
                // The stages are the profile list, then the filter by id, then flag clearing and
                // wrapping through mode 0, then NorbeZaResultMapper; for example, ids 1 and 3
                // against profile filials 1, 2 and 3 keep 1 and 3.
                Single details = filtered.flatMap(selector);
                NorbeZaResultMapper resultMapper = new NorbeZaResultMapper(0);
                Single results = details.map(resultMapper);
                AdditionalServicesMapper errorMapper = new AdditionalServicesMapper(0);
                // Errors from the stages above are mapped by AdditionalServicesMapper instead of
                // ending the stream, and Loading is emitted first, so observers see Loading and
                // then a single result.
                return results.onErrorReturn(errorMapper).toObservable().startWith(NorbeZaState.Loading.INSTANCE);
            }
        }
    }

    public NorbeZaSelector(ConsultingApiProvider owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
