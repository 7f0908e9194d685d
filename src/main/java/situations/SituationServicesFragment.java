package situations;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.service.model.ServiceItem;

import com.sc.mfckomi.R;

/** Services of one life situation, titled by the situation item. */
public final class SituationServicesFragment extends Fragment {

    public ServiceItem receiverItem;

    public SituationServicesFragment() {
        super(R.layout.fragment_category_services);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (receiverItem == null) {
            receiverItem = (ServiceItem) requireArguments().getSerializable("situationItem");
        }
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle(receiverItem.title);
    }
}
