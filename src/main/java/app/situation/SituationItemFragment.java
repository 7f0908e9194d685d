package app.situation;

import androidx.fragment.app.Fragment;

import app.service.model.ServiceItem;

/** The services of one life situation; FragmentArgsInjector fills receiverItem from its arguments. */
public class SituationItemFragment extends Fragment {
    public ServiceItem receiverItem;
}
