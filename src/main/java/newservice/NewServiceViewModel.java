/*
 * Loading view model for the new-service step that holds the interactor, the store and the shared
 * step results; useCase and state point at the same objects as repository and store.
 */
package newservice;

import app.loading.LoadingViewModel;
import app.registration.RegistrationStepResults;

import kotlin.jvm.internal.Intrinsics;

import registration.NewServicesInteractor;

public final class NewServiceViewModel extends LoadingViewModel {
    public final NewServicesInteractor repository;
    public final NewServiceStore store;
    public final RegistrationStepResults stepResults;
    /** The use case and the store under the names SelectNewServiceView reads. */
    public final NewServicesInteractor useCase;
    public final NewServiceStore state;

    public NewServiceViewModel(NewServicesInteractor interactor,
                               NewServiceStore store,
                               RegistrationStepResults stepResult) {
        // Only stepResult is checked for null; a null interactor or store is stored as is.
        Intrinsics.checkNotNullParameter(stepResult, "stepResults");
        this.repository = interactor;
        this.store = store;
        this.stepResults = stepResult;
        this.useCase = interactor;
        this.state = store;
    }
}
