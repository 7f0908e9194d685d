/*
 * View model behind the drawer that owns the shared AuthStateHolder and starts logout through
 * LogOutInteractor in the view model's scope. The outcome comes back through LogoutResultHandler,
 * which writes it into the same holder.
 */
package app.drawer;

import app.loading.LoadingViewModel;
import app.logout.LogOutInteractor;
import datasource.SessionSource;
import mkgu.SaveMkguFormUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends LoadingViewModel {
    public final AuthStateHolder authState;
    public final LogOutInteractor repository;
    public final SaveMkguFormUseCase saveMkguFormUseCase;
    public final SessionSource userSettings;

    public MainViewModel(AuthStateHolder authStateHolder, LogOutInteractor logOutInteractor, SessionSource userSettingsRepo, SaveMkguFormUseCase saveMkguFormUseCase) {
        // Only the session source is null-checked; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(userSettingsRepo, "userSettingsRepo");
        this.authState = authStateHolder;
        this.repository = logOutInteractor;
        this.userSettings = userSettingsRepo;
        this.saveMkguFormUseCase = saveMkguFormUseCase;
    }

    /** Logs out at once (the logout item that calls this stays hidden). */
    public final void showLogoutDialog() {
        // Loading is raised before the request starts, so a result that arrives during execute and
        // lowers it is not overwritten afterwards.
        authState.loadingState.setValue(Boolean.TRUE);
        repository.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Boolean.TRUE, new LogoutResultHandler(this));
    }
}
