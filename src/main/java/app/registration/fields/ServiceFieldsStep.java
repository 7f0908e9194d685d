/*
 * View model for the service-fields registration step. It keeps the fields and the noCase flag it
 * was built with, together with the shared ServiceFieldsState. loadServiceData marks the state as
 * loading and runs the form use case in the view model's scope with a ServiceFieldsObserver, which
 * later fills or fails the state. The retry button repeats the same load.
 */
package app.registration.fields;

import android.content.Context;

import app.loading.LoadingViewModel;

import app.registration.RegistrationStepResults;

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mkgu.GetMkguFormUseCase;

public final class ServiceFieldsStep extends LoadingViewModel {
    public final GetMkguFormUseCase serviceData;
    public final RegistrationStepResults stepResults;
    public final List<ServiceFieldNewEO> fields;
    public final boolean noCase;
    public final ServiceFieldsState state;

    public ServiceFieldsStep(GetMkguFormUseCase serviceData, RegistrationStepResults stepResults, List<ServiceFieldNewEO> fields, boolean noCase, Context appContext, ServiceFieldsState state) {
        super();
        Intrinsics.checkNotNullParameter(stepResults, "stepResults");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.serviceData = serviceData;
        this.stepResults = stepResults;
        this.fields = fields;
        this.noCase = noCase;
        this.state = state;
    }

    /** Loads the options (the case-count limit); ServiceFieldsObserver builds the fields from them. stateData is 2 while loading. */
    public final void loadServiceData() {
        // Setting 2 again on retry moves a screen that shows the error status 1 back to loading
        // before the new request starts.
        state.stateData.setValue(2);
        // The observer reads fields, noCase and state back from this step when the result arrives.
        serviceData.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new ServiceFieldsObserver(this));
    }

    public final void onRetryButtonClick() {
        loadServiceData();
    }
}
