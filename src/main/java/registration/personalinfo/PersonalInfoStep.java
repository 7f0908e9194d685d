/*
 * Collects the personal-info form from PersonalInfoViewModel into a PersonalInfoResult and
 * publishes it through the personalInfoState flow of RegistrationStepResults. submit first
 * revalidates the name and email, turns missing strings into empty ones and reads the four flags,
 * adding the emailOptional setting fixed at construction.
 */
package registration.personalinfo;

import app.loading.LoadingViewModel;
import app.registration.RegistrationStepResults;
import com.sc.mfclocal.model.entity.PortalSettings;
import datasource.SessionSource;
import mkgu.GetMkguFormUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Хранит [PersonalInfoViewModel].
 * Проверяет введённые значения и сохраняет [PersonalInfoResult] в [RegistrationStepResults].
 */
public final class PersonalInfoStep extends LoadingViewModel {
    public final GetMkguFormUseCase mkguFormUseCase;
    public final RegistrationStepResults stepResults;
    public final SessionSource userSettingsRepo;
    public final PersonalInfoViewModel viewModel;
    public final boolean emailOptional;

    public final void submit() {
        MutableStateFlow<PersonalInfoResult> personalInfoState = this.stepResults.personalInfoState;

        // checkFio and checkEmail refresh fioValid and emailValid before those flags are read
        // below; the phone flag is read as stored.
        String fio = (String) this.viewModel.checkFio().getValue();

        if (fio == null) {
            fio = "";
        }

        String phone = (String) this.viewModel.phoneText.getValue();

        if (phone == null) {
            phone = "";
        }

        String email = (String) this.viewModel.checkEmail().getValue();

        if (email == null) {
            email = "";
        }

        // The observable flags are read-only views of the same flows, so they hold the values just
        // refreshed.
        personalInfoState.setValue(new PersonalInfoResult(fio, phone, email, ((Boolean) this.viewModel.fioValidObservable.getValue()).booleanValue(), ((Boolean) this.viewModel.phoneValid.getValue()).booleanValue(), ((Boolean) this.viewModel.emailValidObservable.getValue()).booleanValue(), this.emailOptional, ((Boolean) this.viewModel.agreeState.getValue()).booleanValue()));
    }

    public PersonalInfoStep(GetMkguFormUseCase mkguFormUseCase, RegistrationStepResults stepResults, SessionSource userSettingsRepo, PersonalInfoViewModel viewModel) {
        super();
        this.mkguFormUseCase = mkguFormUseCase;
        this.stepResults = stepResults;
        this.userSettingsRepo = userSettingsRepo;
        this.viewModel = viewModel;
        PortalSettings settings = userSettingsRepo.getSettings();

        // Without portal settings email is treated as required.
        this.emailOptional = settings != null ? settings.getEmailOptional() : false;
    }
}
