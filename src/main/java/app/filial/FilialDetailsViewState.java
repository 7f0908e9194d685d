/*
 * Holds the immutable view state of the filial details screen: the load/refresh model, the loaded
 * details, the user's location and three flags. The distance to the filial is derived in the
 * constructor from the details and location, so every state built through copy recomputes it. copy
 * takes a bit mask that chooses which fields come from the source state. withState uses copy so
 * the load/refresh base code can swap only the load model. equals and hashCode cover the six
 * stored inputs and leave out the derived distance.
 */
package app.filial;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.r_2;

import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

import app.loadrefresh.LRModel;
import app.loadrefresh.StateProvider;

public final class FilialDetailsViewState implements StateProvider {
    public final FilialDetails filialDetails;
    public final Integer distanceMeters;
    public final boolean isMyFilial;
    public final boolean isMyFilialToggling;
    public final boolean isUserAuthed;
    public final LRModel lrModel;
    public final GeoPoint userLocation;

    public FilialDetailsViewState(LRModel lrModel2, FilialDetails filialDetails2, GeoPoint geoPoint, boolean isUserAuthed2, boolean isMyFilial2, boolean isMyFilialToggling2) {
        // lrModel must be non-null; every other reference may be null.
        Intrinsics.checkNotNullParameter(lrModel2, "lrModel");
        this.lrModel = lrModel2;
        this.filialDetails = filialDetails2;
        this.userLocation = geoPoint;
        this.isUserAuthed = isUserAuthed2;
        this.isMyFilial = isMyFilial2;
        this.isMyFilialToggling = isMyFilialToggling2;
        Integer num = null;
        // Distance is computed only when both details and location exist, otherwise it stays null;
        // e.g. a state with details but no location yet has no distance.
        if (!(filialDetails2 == null || geoPoint == null)) {
            // Requires the details to carry a filial with a geo point, since both are dereferenced
            // without checks.
            num = Integer.valueOf(geoPoint.distanceToMeters(filialDetails2.getFilial().getGeoPoint()));
        }
        this.distanceMeters = num;
    }

    // A set bit in mask keeps the source state's field instead of the argument; isUserAuthed is reset to false when bit 8 is clear.
    public static FilialDetailsViewState copy(FilialDetailsViewState filialDetailsViewState, LRModel lRModel, FilialDetails filialDetails, GeoPoint geoPoint, boolean isMyFilial2, boolean isMyFilialToggling2, int mask) {
        // Bits are 1 lrModel, 2 filialDetails, 4 userLocation, 8 isUserAuthed, 16 isMyFilial and
        // 32 isMyFilialToggling. For example, mask 62 sets every bit but 1, so only lrModel comes
        // from the argument.
        if ((mask & 1) != 0) {
            lRModel = filialDetailsViewState.lrModel;
        }
        if ((mask & 2) != 0) {
            filialDetails = filialDetailsViewState.filialDetails;
        }
        if ((mask & 4) != 0) {
            geoPoint = filialDetailsViewState.userLocation;
        }
        // There is no isUserAuthed parameter, so a caller cannot set a new value; it can only keep
        // the old one via bit 8 or drop it to false.
        boolean isUserAuthed2 = (mask & 8) != 0 ? filialDetailsViewState.isUserAuthed : false;
        if ((mask & 16) != 0) {
            isMyFilial2 = filialDetailsViewState.isMyFilial;
        }
        if ((mask & 32) != 0) {
            isMyFilialToggling2 = filialDetailsViewState.isMyFilialToggling;
        }
        return new FilialDetailsViewState(lRModel, filialDetails, geoPoint, isUserAuthed2, isMyFilial2, isMyFilialToggling2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilialDetailsViewState)) {
            return false;
        }
        FilialDetailsViewState filialDetailsViewState = (FilialDetailsViewState) obj;
        if (!Intrinsics.areEqual(this.lrModel, filialDetailsViewState.lrModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filialDetails, filialDetailsViewState.filialDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLocation, filialDetailsViewState.userLocation)) {
            return false;
        }
        if (this.isUserAuthed != filialDetailsViewState.isUserAuthed) {
            return false;
        }
        if (this.isMyFilial != filialDetailsViewState.isMyFilial) {
            return false;
        }
        if (this.isMyFilialToggling != filialDetailsViewState.isMyFilialToggling) {
            return false;
        }
        return true;
    }

    @Override 
    public final LRModel getState() {
        return this.lrModel;
    }

    @Override
    public final StateProvider withState(LRModel model) {
        // Mask 62 keeps every field except lrModel, so the base presenter's load state changes
        // without touching the screen's own fields.
        return copy(this, model, null, null, false, false, 62);
    }

    public final int hashCode() {
        // This is a 31-multiplier chain in field order, where null references add 0 and each flag
        // adds 1 or 0. It hashes the same fields that equals compares.
        int result = this.lrModel.hashCode() * 31;
        FilialDetails filialDetails2 = this.filialDetails;
        result = (result + (filialDetails2 == null ? 0 : filialDetails2.hashCode())) * 31;
        GeoPoint geoPoint = this.userLocation;
        result = (result + (geoPoint != null ? geoPoint.hashCode() : 0)) * 31;
        result = (result + (this.isUserAuthed ? 1 : 0)) * 31;
        result = (result + (this.isMyFilial ? 1 : 0)) * 31;
        return result + (this.isMyFilialToggling ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = b_2.i("FilialDetailsViewState(lrModel=");
        builder.append(this.lrModel);
        builder.append(", filialDetails=");
        builder.append(this.filialDetails);
        builder.append(", userLocation=");
        builder.append(this.userLocation);
        builder.append(", isUserAuthed=");
        builder.append(this.isUserAuthed);
        builder.append(", isMyFilial=");
        builder.append(this.isMyFilial);
        builder.append(", isMyFilialToggling=");
        return r_2.h(builder, this.isMyFilialToggling, ')');
    }
}
