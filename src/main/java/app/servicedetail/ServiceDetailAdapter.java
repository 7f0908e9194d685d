/*
 * Displays the rows of a service details screen in a RecyclerView. getItemViewType maps each
 * ServiceDetailItem kind to a layout id and onCreateViewHolder maps that id back to a holder
 * class, so the two switches must list the same kinds. Bound CalcDateHolder instances are tracked
 * in attachedHolders through weak references, added on bind and dropped on recycle. Click and
 * error events are exposed as public SingleLiveEvent fields for outside observers.
 */
package app.servicedetail;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import app.servicedetails.CalcDateHolder;
import app.servicedetails.ServiceFilesHolder;
import app.servicedetails.ServiceZenlaviaHolder;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import events.SingleLiveEvent;

import identity.Identifiable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.viewholders.DetailViewHolder;
import ui.viewholders.InfoViewHolder;

import whereToGo.WhereToGoViewHolder;

import app.util.Point2;

public final class ServiceDetailAdapter extends BaseAdapter {
    /**
     * Payload types differ per event: a filial, a file, a wrapped Point or a message string, while
     * the rest carry untyped Object values.
     */
    public final SingleLiveEvent<Object> nameClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Service.Filial> filialClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> textClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Service.File> fileClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> timeTermClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Point2<Point>> pointClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> errorMessages = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> registerClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> authClicks = new SingleLiveEvent<>();
    // Weak references to bound time-term holders
    public final LinkedHashSet attachedHolders = new LinkedHashSet<>();

    /**
     * Layout resource ids double as view types. RegisterItem is matched by equality with its
     * shared instance, and an item of no listed kind throws NoWhenBranchMatchedException.
     */
    @Override // adapters.BaseAdapter
    public final int getItemViewType(Identifiable identifiable) {
        ServiceDetailItem serviceDetailItem2 = (ServiceDetailItem) identifiable;
        Intrinsics.checkNotNullParameter(serviceDetailItem2, "m");
        if (serviceDetailItem2 instanceof ServiceDetailItem.ServiceNameItem) {
            return R.layout.item_service_detail_name;
        }
        if (serviceDetailItem2 instanceof ServiceDetailItem.TextItem) {
            return R.layout.item_service_detail_text;
        }
        if (serviceDetailItem2 instanceof ServiceDetailItem.TimeTermItem) {
            return R.layout.item_service_detail_time_term;
        }
        if (serviceDetailItem2 instanceof ServiceDetailItem.FilesItem) {
            return R.layout.item_service_detail_files;
        }
        if (serviceDetailItem2 instanceof ServiceDetailItem.ZenlaviaItem) {
            return R.layout.item_service_detail_zenlavia;
        }
        if (Intrinsics.areEqual(serviceDetailItem2, ServiceDetailItem.RegisterItem.INSTANCE)) {
            return R.layout.item_service_detail_register;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The base class binds first; only afterwards is a CalcDateHolder recorded.
        super.onBindViewHolder(baseViewHolder, i);
        CalcDateHolder calcDateHolder = baseViewHolder instanceof CalcDateHolder ? (CalcDateHolder) baseViewHolder : null;
        if (calcDateHolder != null) {
            // WeakReference does not override equals, so the set cannot detect repeats: binding
            // the same holder twice stores two references, which onViewRecycled removes together.
            this.attachedHolders.add(new WeakReference(calcDateHolder));
        }
    }

    @Override // adapters.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each case must match a value returned by getItemViewType; a view type not listed reaches
        // the default branch, where checkNotNull throws a NullPointerException before the
        // KotlinNothingValueException line.
        switch (i) {
            case R.layout.item_service_detail_files:
                return new ServiceFilesHolder(parent);
            case R.layout.item_service_detail_zenlavia:
                return new ServiceZenlaviaHolder(parent);
            case R.layout.item_service_detail_name:
                return new DetailViewHolder(parent, 2);
            case R.layout.item_service_detail_register:
                return new WhereToGoViewHolder(parent, 2);
            case R.layout.item_service_detail_text:
                return new InfoViewHolder(parent, 3);
            case R.layout.item_service_detail_time_term:
                return new CalcDateHolder(parent);
            default:
                Intrinsics.checkNotNull(null);
                throw new KotlinNothingValueException();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onViewRecycled(baseViewHolder);
        // Only CalcDateHolder instances were added on bind, so other holders need no cleanup.
        CalcDateHolder calcDateHolder = baseViewHolder instanceof CalcDateHolder ? (CalcDateHolder) baseViewHolder : null;
        if (calcDateHolder != null) {
            LinkedHashSet linkedHashSet = this.attachedHolders;
            final CalcDateHolder calcDateHolder2 = (CalcDateHolder) baseViewHolder;
            // Drops references to this holder and to already collected holders
            Function1 serviceNameItem = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    WeakReference weakReference = (WeakReference) obj;
                    Intrinsics.checkNotNullParameter(weakReference, "it");
                    // Cleared references are pruned on every recycle of a CalcDateHolder, so
                    // holders collected without being recycled leave no entries past the next
                    // recycle.
                    return Boolean.valueOf(weakReference.get() == null || weakReference.get() == calcDateHolder2);
                }
            };
            Intrinsics.checkNotNullParameter(linkedHashSet, "<this>");
            // Removing through the iterator is what allows deletion while walking the set;
            // removing from the set directly inside the loop would throw
            // ConcurrentModificationException.
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                if (((Boolean) serviceNameItem.invoke(it.next())).booleanValue()) {
                    it.remove();
                }
            }
        }
    }
}
