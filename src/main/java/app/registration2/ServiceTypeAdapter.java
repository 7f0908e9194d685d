/*
 * Fills each dropdown row with a service type name. It reuses the recycled row when one is given
 * and inflates item_select_service_type only when none is, so the layout id passed to super is not
 * used for rows.
 */
package app.registration2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeAdapter extends ArrayAdapter<ServiceType> {

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (view == null) {
            view = com.ashokvarma.bottomnavigation.a_2.w(viewGroup, R.layout.item_select_service_type, false);
        }
        ((TextView) view.findViewById(R.id.name_TextView)).setText(getItem(i).getName());
        return view;
    }

    public ServiceTypeAdapter(Context context, List<ServiceType> list) {
        super(context, 0, list);
    }
}
