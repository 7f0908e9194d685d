package app.cabinet;

import androidx.appcompat.app.AlertDialog;

import app.repo.SmartConsultingRepositoryImpl;
import app.servicedetail.ServiceDetailsFragment;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.NewClaim;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.navigation.MfcScreen;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;

import zalvedex.AdditionalServiceClickListener;
import zalvedex.AdditionalServicesFragment;
import zalvedex.AdditionalServicesState;
import zalvedex.ZalveDexPresenter;

/**
 * One class for several small callbacks: kind selects the branch and target is cast to the type that
 * branch expects.
 */
public final class SwitchingCallback implements Function<Object, Object>, Consumer<Object> {
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0: sends a claim for [service slug, parent slug, list index]; a refused claim changes nothing.
     * kind 1: the stored filial whose slug is target; kind 2: the feedback draft as loaded (EMPTY when none is
     * stored); kind 3: the review's stored draft.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                List<String> info = (List<String>) obj;
                SmartConsultingRepositoryImpl repo = (SmartConsultingRepositoryImpl) ((ZalveDexPresenter) target).servicesRepository.dataSource;
                return repo.smartConsultingRest.sendClaim(new NewClaim(info.get(1), info.get(0)))
                        .subscribeOn(repo.schedulers.getScheduler()).toObservable()
                        .filter(response -> response.isSuccessful() && response.body() != null)
                        .map(response -> (Object) new AdditionalServicesState.ClaimCreated(
                                String.valueOf(response.body().getData()), Integer.parseInt(info.get(2))))
                        .onErrorResumeNext(Observable.empty());
            }
            case 1: {
                for (Filial filial : (List<Filial>) obj) {
                    if (filial.getSlug().equals(target)) {
                        return filial;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 2:
                return (com.sc.mfclocal.model.entity.FeedbackDraft) obj;
            case 3:
                // Review: any load intent reads the stored draft (EMPTY when none is stored).
                return ((app.review.ReviewViewModel) target).repos.reviewStore.loadDraft();
            default:
                throw new IllegalStateException("SwitchingCallback kind " + kind + " is not a function");
        }
    }

    /** kind 3: a tapped additional service asks for confirmation, OK sends the claim; kind 5: a tapped filial opens its page. */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 3: {
                AdditionalServicesFragment fragment = (AdditionalServicesFragment) target;
                Service.AdditionalService service = (Service.AdditionalService) obj;
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(service.getName())
                        .setMessage(R.string.additional_departments_confirm)
                        .setPositiveButton(android.R.string.ok, new AdditionalServiceClickListener(fragment, service))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 5: {
                ServiceDetailsFragment fragment = (ServiceDetailsFragment) target;
                fragment.router.navigateTo(new MfcScreen.FilialDetails(((Service.Filial) obj).getSlug()));
                return;
            }
            default:
                throw new IllegalStateException("SwitchingCallback kind " + kind + " is not a consumer");
        }
    }
}
