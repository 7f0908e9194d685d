package departments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.service.model.ServiceItem;

import com.sc.mfckomi.R;

/** Services of one department, titled by the department item. */
public final class DepartmentServicesFragment extends Fragment {

    public ServiceItem receiverItem;

    public DepartmentServicesFragment() {
        super(R.layout.fragment_category_services);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (receiverItem == null) {
            receiverItem = (ServiceItem) requireArguments().getSerializable("departmentItem");
        }
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle(receiverItem.title);
    }
}
