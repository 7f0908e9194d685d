/*
 * Turns a tap in the service type dropdown into a serviceTypeSubject event. The type is found by
 * position in the current view state's serviceTypes, and the position and type are logged first.
 */
package app.registration2;

import android.view.View;
import android.widget.AdapterView;

import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import events.SingleLiveEvent;
import logging.RemoteConfigLog;
import util.FlowUtils;

public final class ServiceTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final WhereToRegisterFragment owner;

    public ServiceTypeItemClickListener(WhereToRegisterFragment whereToRegisterFragment) {
        this.owner = whereToRegisterFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        WhereToRegisterFragment fragment = this.owner;
        int defaultCode = WhereToRegisterFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<ServiceType> serviceTypes = ((WhereToRegisterViewState) fragment.getViewState()).serviceTypes;
        ServiceType serviceType = null;
        if (serviceTypes != null) {
            // A null list, or a position outside 0..lastIndex, leaves serviceType null; the tap is
            // then logged but no event is sent. For example, with 3 types, position 3 gives null.
            if (i >= 0 && i <= FlowUtils.lastIndex(serviceTypes)) {
                serviceType = serviceTypes.get(i);
            }
        }
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("WhereToRegisterFragment serviceType_TextView.setOnItemClickListener " + i + " " + serviceType);
        if (serviceType != null) {
            ((SingleLiveEvent) fragment.serviceTypeSubject).call(serviceType);
        }
    }
}
