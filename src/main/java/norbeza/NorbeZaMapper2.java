/*
 * Picks one of seven reactive steps by kind and runs it on the value apply receives, casting
 * source to the object that step works with. Kind 0 reloads settings and then builds the stream
 * NorbeZaViewModel exposes as its states. Kind 1 maps a zenlavia list item by item, kind 2 loads a
 * service by id, and kind 3 replaces an error with the stored zenlavia list. Kinds 4 and 5 wrap a
 * sync and a feedback send in start and completion events, and the rest delete a review draft.
 * Every branch first checks its arguments with Intrinsics, so a null source or input fails before
 * any stream is built.
 */
package norbeza;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.ReviewDraft;

import zalvedex.ZalveDexPresenter;
import config.ConfigListener;
import repository.ReviewRepositories;
import feedback.FeedbackSendMapper;
import feedback.FeedbackChange;
import feedback.FeedbackPresenter;
import repository.FeedbackRepository;
import flow.FlowMapper;
import app.mapping.ResultMapper;
import app.registration2.WhereToRegisterViewModel;
import app.repo.ZenlaviaRepoImpl;
import app.repo.RepositoryBundle;
import app.repo.ScopedAction;
import app.repository.FeedbackDraftRepository;
import app.repository.ReviewDraftRepository;
import app.repository.ConfigRepository;
import app.review.ReviewViewModel;
import sync.SyncChange;
import whereToGo.FilialMapper;
import whereToGo.ResultMapper2;
import io.reactivex.internal.functions.Functions;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Each instance is tied to one branch of apply by kind; source must have the type that branch
 * casts to, or apply throws ClassCastException.
 */
public final class NorbeZaMapper2 implements io.reactivex.functions.Function {
    public final int kind;
    public final Object source;

    public NorbeZaMapper2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ConsultingApiProvider provider = (ConsultingApiProvider) this.source;
                Intrinsics.checkNotNullParameter(provider, "$norbeZaInteractor");
                Intrinsics.checkNotNullParameter(obj, "it");
                // Settings are loaded first and handed to NorbeZaMapper; an error there runs
                // ConfigListener and is then swallowed by onErrorComplete, so the chain always
                // goes on to emit one placeholder Object.
                Single settings = ((ConfigRepository) provider.esiaRepo).loadSettings();
                NorbeZaMapper consumer = new NorbeZaMapper(provider, 0);
                settings.getClass();
                Completable withConsumer = settings.flatMapCompletable(consumer);
                ConfigListener listener = new ConfigListener(0);
                io.reactivex.functions.Action action = Functions.EMPTY_ACTION;
                Completable filtered = withConsumer.doOnError(listener).doOnComplete(action);
                Single single = filtered.onErrorComplete().toSingleDefault(new Object());
                FilialDetailsMapper mapper = new FilialDetailsMapper(0, provider);
                // switchMap drops the inner stream built by NorbeZaSelector for an earlier item as
                // soon as FilialDetailsMapper's Observable emits a new one.
                return single.flatMapObservable(mapper).switchMap(new NorbeZaSelector(provider, 1));
            }
            case 1: {
                FeedbackRepository feedbackRepository = (FeedbackRepository) this.source;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(feedbackRepository, "this$0");
                // A null zenlavia list is rejected before it is wrapped.
                Intrinsics.checkNotNullParameter(list, "zenlavia");
                Observable items = Observable.fromIterable(list);
                FilialMapper filialMapper = new FilialMapper(1, feedbackRepository);
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(2, "prefetch");
                // concatMapMaybe handles items one at a time in list order; items whose Maybe
                // completes empty are left out, and an empty input list gives an empty list from
                // toList.
                Observable mapped = items.concatMapMaybe(filialMapper);
                ResultMapper2 resultMapper2 = new ResultMapper2(2);
                Single collected = mapped.map(resultMapper2).toList();
                ResultMapper resultMapper = new ResultMapper(3);
                return collected.map(resultMapper);
            }
            case 2: {
                ZalveDexPresenter presenter = (ZalveDexPresenter) this.source;
                String id = (String) obj;
                int stateId = ZalveDexPresenter.initialIndex;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(id, "id");
                Single department = presenter.servicesRepository.loadService(id);
                ResultMapper resultMapper = new ResultMapper(0);
                // doOnError only observes a failure of loadService; the error still ends the
                // stream.
                Single checked = department.doOnError(resultMapper);
                ResultMapper2 valueMapper = new ResultMapper2(6);
                return checked.map(valueMapper).toObservable();
            }
            case 3: {
                ZenlaviaRepoImpl zenlaviaRepo = (ZenlaviaRepoImpl) this.source;
                Throwable throwable = (Throwable) obj;
                KProperty<Object>[] properties = ZenlaviaRepoImpl.delegatedProperties;
                Intrinsics.checkNotNullParameter(zenlaviaRepo, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                // The error itself is discarded: the result is whatever zenlaviaList currently
                // holds.
                return zenlaviaRepo.zenlaviaList.get();
            }
            case 4: {
                WhereToRegisterViewModel viewModel = (WhereToRegisterViewModel) this.source;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                Completable refresh = ((RepositoryBundle) ((androidx.appcompat.widget.i_2) viewModel.initialStateOrSource).t).startAll();
                ScopedAction action = new ScopedAction(1, viewModel);
                io.reactivex.functions.Consumer consumer = Functions.emptyConsumer();
                // Subscribers first get Started, then Completed once startAll finishes and
                // ScopedAction has run; a failure of startAll ends the stream with that error
                // after Started, since the empty consumer handles nothing.
                return refresh.doOnError(consumer).doOnComplete(action).<Object>toSingleDefault(SyncChange.Completed.INSTANCE).toObservable().startWith(SyncChange.Started.INSTANCE);
            }
            case 5: {
                FeedbackPresenter presenter = (FeedbackPresenter) this.source;
                FeedbackDraft draft = (FeedbackDraft) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(draft, "draft");
                FeedbackRepository feedbackRepository = presenter.feedbackRepository;
                feedbackRepository.getClass();
                Completable send = ((FeedbackDraftRepository) feedbackRepository.draftRepository).saveDraft(draft);
                Completable clear = ((FeedbackDraftRepository) feedbackRepository.draftRepository).observeDraft();
                send.getClass();
                if (clear == null) {
                    throw new NullPointerException("other is null");
                }
                // andThen subscribes to observeDraft only after saveDraft completes, and
                // SendCompleted is emitted and FlowMapper run only when both complete.
                Single sent = send.andThen(clear).toSingleDefault(FeedbackChange.SendCompleted.INSTANCE);
                FlowMapper flowMapper = new FlowMapper(4, presenter);
                Single flatMapped = sent.doOnSuccess(flowMapper);
                FeedbackSendMapper callbacks = new FeedbackSendMapper(presenter, 1);
                // onErrorReturn turns a failure into an item from FeedbackSendMapper, so a failed
                // send arrives as a normal item after SendRequested rather than as an error.
                return flatMapped.onErrorReturn(callbacks).toObservable().startWith(FeedbackChange.SendRequested.INSTANCE);
            }
            default: {
                // Reached for kind 6 and for every other kind not listed above.
                ReviewViewModel viewModel = (ReviewViewModel) this.source;
                ReviewDraft draft = (ReviewDraft) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(draft, "it");
                ReviewRepositories reviewRepos = viewModel.repos;
                reviewRepos.getClass();
                return ((ReviewDraftRepository) reviewRepos.reviewStore).deleteDraft(draft).toObservable();
            }
        }
    }
}
