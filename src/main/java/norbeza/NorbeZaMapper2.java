package norbeza;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.ReviewDraft;

import zalvedex.ZalveDexPresenter;
import config.ConfigListener;
import data.ReviewRepos;
import feedback.FeedbackCallbacks;
import feedback.FeedbackChange;
import feedback.FeedbackPresenter;
import feedbackrepo.FeedbackRepository;
import flow.FlowMapper;
import mapping.ResultMapper;
import app.registration2.WhereToRegisterViewModel;
import app.repo.ZenlaviaRepoImpl;
import repo.RegistrationRepo;
import app.repo.ScopedAction;
import app.repository.FeedbackDraftRepository;
import app.repository.ReviewDraftRepository;
import repository.SettingsRepository;
import app.review.ReviewViewModel;
import sync.SyncChange;
import whereToGo.FilialMapper;
import whereToGo.ResultMapper2;
import whereToGo.ValueMapper;

import gd.s_2;
import gd.v0_2;
import gd.y_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Behaviour is picked by kind, and source must have the type that kind's case casts it to, or
 * apply throws ClassCastException.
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
        // Only kinds 0 to 5 have their own case; every other kind, including negative ones, takes
        // the default branch and needs a ReviewViewModel as source.
        switch (this.kind) {
            case 0: {
                ConsultingApiProvider provider = (ConsultingApiProvider) this.source;
                // Both checks throw NullPointerException on a null provider or input before any
                // repository is touched.
                Intrinsics.checkNotNullParameter(provider, "$norbeZaInteractor");
                Intrinsics.checkNotNullParameter(obj, "it");
                hd.l_2 settings = ((SettingsRepository) provider.settingsRepository).loadSettings();
                NorbeZaConsumer consumer = new NorbeZaConsumer(provider, 0);
                // Fails here with NullPointerException if loadSettings returned null, before the
                // value is wrapped.
                settings.getClass();
                hd.f_2 withConsumer = new hd.f_2<>(settings, consumer);
                ConfigListener listener = new ConfigListener(0);
                // Case 0 depends on a ConsultingApiProvider whose settingsRepository is a
                // SettingsRepository; any other type fails the cast above.
                zc.a_2.d_2 action = zc.a_2.c;
                cd.g_2 filtered = new cd.g_2(withConsumer, listener, action);
                cd.j_2 single = new cd.f_2(filtered).h(new Object());
                NorbeZaMapper mapper = new NorbeZaMapper(0, provider);
                return new fd.d_2<>(single, mapper).t(new NorbeZaSelector(provider, 1));
            }
            case 1: {
                FeedbackRepository feedbackRepository = (FeedbackRepository) this.source;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(feedbackRepository, "this$0");
                // A null zenlavia list is rejected before it is wrapped.
                Intrinsics.checkNotNullParameter(list, "zenlavia");
                s_2 items = tc.m_2.l(list);
                FilialMapper filialMapper = new FilialMapper(1, feedbackRepository);
                zc.b_2.c(2, "prefetch");
                fd.a_2 mapped = new fd.a_2<>(items, filialMapper);
                ResultMapper2 resultMapper2 = new ResultMapper2(2);
                v0_2 collected = new y_2<>(mapped, resultMapper2).u();
                ResultMapper resultMapper = new ResultMapper(3);
                return new hd.i_2<>(collected, resultMapper);
            }
            case 2: {
                ZalveDexPresenter presenter = (ZalveDexPresenter) this.source;
                String id = (String) obj;
                int stateId = ZalveDexPresenter.STATE_ID;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(id, "id");
                hd.l_2 department = presenter.departmentsRepository.load(id);
                ResultMapper resultMapper = new ResultMapper(0);
                hd.b_2 checked = new hd.b_2<>(department, resultMapper);
                ValueMapper valueMapper = new ValueMapper(6);
                return new hd.i_2<>(checked, valueMapper).h();
            }
            case 3: {
                ZenlaviaRepoImpl zenlaviaRepo = (ZenlaviaRepoImpl) this.source;
                // Whatever the failure, the result is the local source's load; the throwable is
                // only checked for null.
                Throwable throwable = (Throwable) obj;
                KProperty<Object>[] properties = ZenlaviaRepoImpl.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(zenlaviaRepo, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                return zenlaviaRepo.localSource.load();
            }
            case 4: {
                WhereToRegisterViewModel viewModel = (WhereToRegisterViewModel) this.source;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                // The registration repository is reached through the interactor's t field; both
                // casts fail if registrationInteractor or t has another type.
                cd.b_2 refresh = ((RegistrationRepo) ((androidx.appcompat.widget.i_2) viewModel.registrationInteractor).t).refresh();
                ScopedAction action = new ScopedAction(1, viewModel);
                zc.a_2.e consumer = zc.a_2.d;
                return new cd.g_2(refresh, consumer, action).h(SyncChange.Completed.INSTANCE).h().r(SyncChange.Started.INSTANCE);
            }
            case 5: {
                FeedbackPresenter presenter = (FeedbackPresenter) this.source;
                FeedbackDraft draft = (FeedbackDraft) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(draft, "draft");
                FeedbackRepository feedbackRepository = presenter.feedbackRepository;
                // Throws NullPointerException if the presenter has no feedback repository.
                feedbackRepository.getClass();
                cd.h_2 send = ((FeedbackDraftRepository) feedbackRepository.draftRepository).send(draft);
                // Both the send and the clear values are obtained from the same draft repository
                // before they are combined.
                cd.d_2 clear = ((FeedbackDraftRepository) feedbackRepository.draftRepository).clearDraft();
                send.getClass();
                // A null from clearDraft stops the whole step with this message instead of being
                // passed on.
                if (clear == null) {
                    throw new NullPointerException("other is null");
                }
                cd.j_2 sent = new cd.a_2(send, clear).h(FeedbackChange.Completed.INSTANCE);
                FlowMapper flowMapper = new FlowMapper(4, presenter);
                hd.c_2 flatMapped = new hd.c_2<>(sent, flowMapper);
                FeedbackCallbacks callbacks = new FeedbackCallbacks(presenter, 1);
                return new hd.j_2<>(flatMapped, callbacks, null).h().r(FeedbackChange.Started.INSTANCE);
            }
            default: {
                ReviewViewModel viewModel = (ReviewViewModel) this.source;
                ReviewDraft draft = (ReviewDraft) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(draft, "it");
                ReviewRepos reviewRepos = viewModel.reviewRepos;
                // Throws NullPointerException if the view model has no review repositories.
                reviewRepos.getClass();
                return ((ReviewDraftRepository) reviewRepos.draftRepository).delete(draft).g();
            }
        }
    }
}
