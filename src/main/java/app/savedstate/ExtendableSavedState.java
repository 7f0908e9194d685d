/*
 * A saved state that stores named Bundles alongside a parent saved state. writeToParcel writes the
 * parent state, then a count, then a key array, then a Bundle array. The parcel constructor reads
 * them back in that same order and pairs keys[i] with bundles[i]. CREATOR passes a class loader on
 * to the parent, or null when none is supplied.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.b_2;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

    /**
     * Each name maps to one Bundle, so the written key array holds no duplicates.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        StringBuilder i = b_2.i("ExtendableSavedState{");
        i.append(Integer.toHexString(System.identityHashCode(this)));
        i.append(" states=");
        i.append(this.states);
        i.append("}");
        return i.toString();
    }

    /**
     * The write order must match the read order in the parcel constructor exactly; changing either
     * one alone breaks restoring.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        int i2 = this.states.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.states.keyAt(i3);
            bundleArr[i3] = this.states.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Without a loader, null is passed to the parent constructor.
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // Sized to the written count; a count of 0 yields an empty map.
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
