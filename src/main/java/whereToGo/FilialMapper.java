/*
 * Mapping functions that each pick one branch by a type code fixed at construction, and read the
 * matching object from target. Cases 0 and 1 flag a filial's profile and fall back on errors. Case
 * 2 picks the one filial with a given external id. Case 3 builds a location observable, and case 4
 * builds personal info from the stored user. Case 5 deletes a feedback draft, and the default
 * branch turns a review send error into a failure event and a NotSending value.
 */
package whereToGo;

import app.personalinfo.PersonalInfoAction;
import app.registration2.WhereToRegisterViewModel;
import app.repo.GeoRepoImpl;
import app.repo.LocationUpdatesDisposeAction;
import app.repository.FeedbackDraftRepository;
import app.repository.ProfileRepository;
import app.repository.UserSessionStore;
import app.review.ReviewFragmentEvent;
import app.review.ReviewSendResult;
import app.review.ReviewViewModel;

import mvi.ViewModelPresenter;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.UserInfo;

import repository.RepositoryHolder;

import feedback.FeedbackPresenter;

import io.reactivex.Single;

import interactor.WhereToGoInteractor;

import kotlin.jvm.internal.Intrinsics;

import location.ConfigFetchCallback;

import logging.RemoteConfigLog;

import io.reactivex.Maybe;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Instances are usable as RxJava Function arguments, for example to flatMap or concatMapMaybe, and
 * target must be the type the chosen branch casts it to, or apply throws ClassCastException.
 */
public final class FilialMapper implements Function {
    public final int type;
    public final Object target;

    @Override
    public final Object apply(final Object object) {
        switch (this.type) {
            case 0: {
                // Case 0 and case 1 do the same work and differ only in whether target is the
                // interactor or a RepositoryHolder.
                final WhereToGoInteractor whereToGoInteractor = (WhereToGoInteractor) this.target;
                final Filial filial = (Filial) object;
                // The filial is identified to the repository by its slug, and the flag is set to
                // true.
                final Single single = ((ProfileRepository) whereToGoInteractor.profileRepository).setProfileFlag(filial.getSlug(), true);
                final Maybe maybe;
                // The Single is turned into a Maybe the same way Single.toMaybe() does it, with
                // the fused form used when the source offers one.
                if ((Object) single instanceof FuseToMaybe) {
                    maybe = ((FuseToMaybe) (Object) single).fuseToMaybe();
                } else {
                    maybe = new MaybeFromSingle<>(single);
                }
                final ResultMapper2 detailsFunction = new ResultMapper2(1);
                // With allowFatal set to true, every Throwable from the flag call, not just
                // Exceptions, goes to ResultMapper2(1), whose result replaces the failed Maybe.
                return new MaybeOnErrorNext<>(maybe, detailsFunction, true);
            }
            case 1: {
                final RepositoryHolder repositoryHolder = (RepositoryHolder) this.target;
                final Filial filial2 = (Filial) object;
                final Single single = ((ProfileRepository) repositoryHolder.profileRepository).setProfileFlag(filial2.getSlug(), true);
                final Maybe maybe;
                if ((Object) single instanceof FuseToMaybe) {
                    maybe = ((FuseToMaybe) (Object) single).fuseToMaybe();
                } else {
                    maybe = new MaybeFromSingle<>(single);
                }
                final ResultMapper2 resultMapper2 = new ResultMapper2(1);
                return new MaybeOnErrorNext<>(maybe, resultMapper2, true);
            }
            case 2: {
                final String extId = (String) this.target;
                final Iterable iterable = (List) object;

                // Exactly one filial must carry the external id
                Object match = null;
                boolean found = false;
                // Every element is scanned even after a match, so a duplicate is found. With
                // extIds a, b, a and target a, the third element throws; with an empty list the
                // loop ends with found false.
                for (final Object next : iterable) {
                    // Intrinsics.areEqual treats two nulls as equal, so a null extId matches
                    // zenlavia whose extId is null.
                    if (Intrinsics.areEqual(((Filial) next).getExtId(), extId)) {
                        // The flag, not match, tells "not yet found" apart, which also covers the
                        // first hit.
                        if (found) {
                            throw new IllegalArgumentException("Collection contains more than one matching element.");
                        }
                        match = next;
                        found = true;
                    }
                }

                if (!found) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                return (Filial) match;
            }
            case 3: {
                final GeoRepoImpl geoRepoImpl = (GeoRepoImpl) this.target;
                // Each subscription runs the callback's subscribe logic afresh against the geo
                // repository.
                final ConfigFetchCallback callback = new ConfigFetchCallback(geoRepoImpl);
                final ObservableCreate observableCreate = new ObservableCreate<>(callback);
                final LocationUpdatesDisposeAction disposeAction = new LocationUpdatesDisposeAction();
                // Subscribing does nothing extra because of the empty consumer, and disposing runs
                // LocationUpdatesDisposeAction.
                return new ObservableDoOnLifecycle<>(observableCreate, Functions.emptyConsumer(), disposeAction);
            }
            case 4: {
                final WhereToRegisterViewModel whereToRegisterViewModel = (WhereToRegisterViewModel) this.target;

                // Each field is read through a new getUserInfo call, and any missing user or field
                // becomes an empty string, so a null user gives PersonalInfoLoaded("", "", "").
                final UserInfo value = ((UserSessionStore) ((androidx.appcompat.widget.i_2) whereToRegisterViewModel.initialStateOrSource).s).getUserInfo();
                String phone = "";
                String fio;
                if (value == null || (fio = value.getFio()) == null) {
                    fio = "";
                }
                final UserInfo value1 = ((UserSessionStore) ((androidx.appcompat.widget.i_2) whereToRegisterViewModel.initialStateOrSource).s).getUserInfo();
                String email;
                if (value1 == null || (email = value1.getEmail()) == null) {
                    email = "";
                }
                final UserInfo value2 = ((UserSessionStore) ((androidx.appcompat.widget.i_2) whereToRegisterViewModel.initialStateOrSource).s).getUserInfo();
                if (value2 != null) {
                    final String userPhone = value2.getPhone();
                    if (userPhone != null) {
                        phone = userPhone;
                    }
                }
                return new PersonalInfoAction.PersonalInfoLoaded(fio, email, phone);
            }
            case 5: {
                final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.target;
                final FeedbackDraft draft = (FeedbackDraft) object;
                final repository.FeedbackRepository holder = feedbackPresenter.feedbackRepository;
                // The delete result is exposed as an Observable so it can be flat-mapped in an
                // Observable chain.
                return ((FeedbackDraftRepository) holder.draftRepository).deleteDraft(draft).toObservable();
            }
            default: {
                final ViewModelPresenter reviewViewModel = (ReviewViewModel) this.target;
                final Throwable error = (Throwable) object;
                // The error is logged before the failure event is pushed, and the returned
                // NotSending is what the stream emits in place of the error.
                RemoteConfigLog.error("ReviewPresenter send", error);
                reviewViewModel.events.onNext(ReviewSendResult.SendFailed.INSTANCE);
                return ReviewFragmentEvent.NotSending.INSTANCE;
            }
        }
    }

    /**
     * The argument order is type then target, the opposite of the loaders in this package.
     */
    public FilialMapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
