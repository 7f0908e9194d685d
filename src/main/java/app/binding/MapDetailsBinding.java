/*
 * Turns clicks on a map screen's floating action button and content layout into updates of a
 * FabModel's FabViewModel state. executeBindings only attaches the two listeners, on a full
 * rebind. All the work happens in handleCallback, which reads the model when the click happens.
 * The button click selects a marker placed at the user location stored with the first marker's
 * filial, and the content click publishes the current filial's slug.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.MapMarker;

import app.callback.ClickListener;
import kotlin.collections.CollectionsKt;
import app.filial3.FilialItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import qa.FabModel;
import app.mapdetails.FabViewModel;

import java.util.Map;

public final class MapDetailsBinding extends FabBinding implements ClickListener.Callback {
    /**
     * Puts eight layout ids into slots 3 to 10 of the eleven-slot bindings array; slots 0 to 2 are
     * the root, the button and the content layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 2 marks a new model and bit 4 a full rebind; only bit 4 causes work in executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        sViewsWithIds.put(com.sc.mfckomi.R.id.map_view, 3);
        sViewsWithIds.put(com.sc.mfckomi.R.id.btn_zoom_in, 4);
        sViewsWithIds.put(com.sc.mfckomi.R.id.btn_zoom_out, 5);
        sViewsWithIds.put(com.sc.mfckomi.R.id.flow_details, 6);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_title, 7);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_address, 8);
        sViewsWithIds.put(com.sc.mfckomi.R.id.view_delimiter, 9);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_distance, 10);
    }

    public MapDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MapDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[1], (ConstraintLayout) bindings[2]);
        fab.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        // Source id 1 belongs to the floating button and 2 to the content layout, matching the
        // branches of handleCallback.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full rebind. A new model needs no reattach because
        // clicks read model when they happen.
        if ((dirtyFlags & 4L) != 0L) {
            fab.setOnClickListener(mCallback1);
            contentLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void handleCallback(int sourceId) {
        GeoPoint point = null;
        // An id other than 1 or 2 does nothing, and so does a click while no model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FabModel model = this.model;
                if (model != null) {
                    FabViewModel viewModel = model.viewModel;
                    MutableStateFlow selectedSlug = viewModel.selectedSlug;
                    FilialItem filial = (FilialItem) viewModel.filial.getValue();
                    // When no filial is present, null is published, which clears the selected
                    // slug.
                    selectedSlug.setValue(filial != null ? filial.slug : null);
                }
            }
        } else {
            FabModel model = this.model;
            if (model != null) {
                FabViewModel viewModel = model.viewModel;
                MutableStateFlow selectedMarker = viewModel.selectedMarker;
                // Centers the map on the filial of the first marker
                Object firstMarker = CollectionsKt.firstOrNull(((Map) viewModel.markers.getValue()).values());
                FilialItem filialInfo = firstMarker != null ? ((MapMarker) firstMarker).getFilialInfo() : null;
                if (filialInfo != null) {
                    point = filialInfo.userLocation;
                }
                // An empty marker map gives no first marker, and a missing filial or user location
                // leaves point null; each of these cases returns without touching selectedMarker.
                if (point == null) {
                    return;
                }
                selectedMarker.setValue(new MapMarker(-1L, point, null, (byte) 2, false, null));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, since bit 4 is the only bit executeBindings
            // tests.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            View handler = (View) variable;
        } else {
            // Id 6 sets the model through setModel; ids other than 5 and 6 return false.
            if (6 != variableId) {
                return false;
            }
            setModel((FabModel) variable);
        }
        return true;
    }

    @Override
    public final void setModel(FabModel model) {
        this.model = model;
        synchronized (this) {
            // executeBindings never tests bit 2, so the rebind requested here changes no view.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no change notification triggers a
        // rebind.
        return false;
    }
}
