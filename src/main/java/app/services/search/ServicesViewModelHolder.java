/*
 * ServicesFragment.createViewModel returns this holder; callers cast getViewModel() to it to reach
 * viewModel.
 */
package app.services.search;

import app.loading.LoadingViewModel;

public final class ServicesViewModelHolder extends LoadingViewModel {
    public final ServicesViewModel viewModel;

    public ServicesViewModelHolder(ServicesViewModel servicesViewModel) {
        this.viewModel = servicesViewModel;
    }
}
