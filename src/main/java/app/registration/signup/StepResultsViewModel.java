/*
 * Loading view model that holds the registration step results and a step listener given at
 * construction.
 */
package app.registration.signup;

import app.loading.LoadingViewModel;
import app.registration.RegistrationStepResults;
import steps.StepListener;

public final class StepResultsViewModel extends LoadingViewModel {

  public final RegistrationStepResults stepResults;

  public final StepListener listener;

  public StepResultsViewModel(final RegistrationStepResults stepResults,
      final StepListener listener) {
    super();
    this.stepResults = stepResults;

    this.listener = listener;
  }
}
