/*
 * Loading view model for the receivers tab, holding the repository that loads receiver pages and
 * the paginator that accumulates them; ServicesTabFragment.createViewModel supplies both.
 */
package receivers;

import app.loading.LoadingViewModel;
import app.pagination.Paginator;
import app.service.model.ServiceItem;

import repository.ServiceRepository;

public final class ServicesTabViewModel extends LoadingViewModel {
    public final ServiceRepository receiversRepository;
    public final Paginator<ServiceItem> receivers;

    public ServicesTabViewModel(ServiceRepository serviceRepository, Paginator<ServiceItem> paginator) {
        this.receiversRepository = serviceRepository;
        this.receivers = paginator;

    }
}
