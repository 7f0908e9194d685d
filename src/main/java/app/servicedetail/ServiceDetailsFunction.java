/*
 * Implements one RxJava Function whose kind selects one of three unrelated jobs, and each job
 * casts owner to the type it needs. Kind 0 takes the Pair built by CalcDateInputsMapper and turns
 * it into a stream of date-calculation changes for ServiceDetailsViewModel. Kind 1 returns the
 * inverse of the emailNotifications_Switch checked state. Any other kind starts the settings
 * repository and emits settings events.
 */
package app.servicedetail;

import androidx.appcompat.widget.SwitchCompat;

import com.sc.mfckomi.R;

import java.util.Date;

import zalvedex.AdditionalServicesMapper;
import app.interactor.ServiceDetailsDeps;
import norbeza.NorbeZaResultMapper;
import app.repo.RepositoryRunnable;
import app.repo.SettingsRepository;
import app.repository.ServiceRepository;
import app.settings.SettingsEvent;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;

import io.reactivex.Single;

import kotlin.Pair;

public final class ServiceDetailsFunction implements io.reactivex.functions.Function {

    /**
     * Selects the branch in apply, and owner must have the type that branch expects, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Object apply(Object element) {
        Object invocationResult = null;
        switch (this.kind) {
            case 0:

                ServiceDetailsViewModel viewModel = (ServiceDetailsViewModel) this.owner;
                Pair indicatorPair = (Pair) element;
                String filialExtId = (String) indicatorPair.getFirst();
                Date orderDate = (Date) indicatorPair.getSecond();
                ServiceDetailsDeps repository = viewModel.repository;
                String serviceSlug = viewModel.serviceSlug;
                // onErrorReturn turns a failed request into an item from the errorMapper, so the
                // outer stream keeps running after an error. CalcDateLoading is emitted first, so
                // the state shows loading until the result arrives. The view model applies this
                // function through switchMap, so a newer pair drops the pending request.
                Single calcDate = ((ServiceRepository) repository.serviceRepository).bookSlot(serviceSlug, filialExtId, orderDate);
                NorbeZaResultMapper resultMapper = new NorbeZaResultMapper(13);
                Single mapped = calcDate.map(resultMapper);
                AdditionalServicesMapper errorMapper = new AdditionalServicesMapper(11);
                return mapped.onErrorReturn(errorMapper).toObservable()
                        .startWith(ServiceDetailsChange.CalcDateLoading.INSTANCE);

            case 1:
                SettingsFragment fragment = (SettingsFragment) this.owner;
                // Returns a boxed Boolean that is the opposite of the switch's current checked
                // state.
                invocationResult = !((SwitchCompat) fragment.findViewCached(R.id.emailNotifications_Switch)).isChecked();
                break;

            default:
                SettingsViewModel viewModel1 = (SettingsViewModel) this.owner;
                io.reactivex.Completable startAll = ((SettingsRepository) viewModel1.interactor.repository).startAll();
                RepositoryRunnable onComplete = new RepositoryRunnable(3, viewModel1);
                io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                // Emits NoAuthStart on subscription. Once startAll completes, the
                // RepositoryRunnable runs as doOnComplete, and then AboutOpen is emitted.
                return startAll.doOnSubscribe(emptyConsumer).doOnComplete(onComplete).<SettingsEvent>toSingleDefault(SettingsEvent.AboutOpen.INSTANCE).toObservable().startWith(SettingsEvent.NoAuthStart.INSTANCE);
        }

        return invocationResult;
    }

    public ServiceDetailsFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
