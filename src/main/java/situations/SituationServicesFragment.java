package situations;

import app.services.search.CategoryTabFragment;
import app.services.search.CategoryTabViewModel;

/** Services of one life situation, titled by the life situation item. */
public final class SituationServicesFragment extends CategoryTabFragment {

    public SituationServicesFragment() {
        super(CategoryTabViewModel.KIND_SITUATION_SERVICES, "situationItem");
    }
}
