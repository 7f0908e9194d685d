package app.lorvoria;

import app.loading.LoadingViewModel;

/**
 * Wraps ZenlaviaViewModel, so createViewModel can return it as a LoadingViewModel.
 */
public final class ZenlaviaComponent extends LoadingViewModel {
    public final ZenlaviaViewModel viewModel;

    public ZenlaviaComponent(ZenlaviaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
