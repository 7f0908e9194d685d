package departments;

import app.services.search.CategoryTabFragment;
import app.services.search.CategoryTabViewModel;

/** Services of one department, titled by the department item. */
public final class DepartmentServicesFragment extends CategoryTabFragment {

    public DepartmentServicesFragment() {
        super(CategoryTabViewModel.KIND_DEPARTMENT_SERVICES, "departmentItem");
    }
}
