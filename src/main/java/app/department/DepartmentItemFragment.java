package app.department;

import androidx.fragment.app.Fragment;

import app.service.model.ServiceItem;

/** The services of one department; FragmentArgsInjector fills receiverItem from its arguments. */
public class DepartmentItemFragment extends Fragment {
    public ServiceItem receiverItem;
}
