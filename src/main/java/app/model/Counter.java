/*
 * A parcelable counter of three ints: key, kind and count. Both constructors default kind to 1.
 * Writing and reading go through stateName and parseStateName, which must map each kind back to
 * itself.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.fragment.effects.SpecialEffectsUtils;

public final class Counter implements Parcelable {

    public int key;
    public int kind;
    public int count;

    public Counter() {
        this.kind = 1;
    }

    public Counter(int count) {
        this.kind = 1;
        this.count = count;
    }

    public Counter(Parcel in) {
        this.key = in.readInt();
        // the kind travels in the parcel as its name
        this.kind = SpecialEffectsUtils.parseStateName(in.readString());
        this.count = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: key, then kind, then count.
        dest.writeInt(this.key);
        dest.writeString(SpecialEffectsUtils.stateName(this.kind));
        dest.writeInt(count);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<Counter> CREATOR = new Creator<Counter>() {

        @Override
        public final Counter createFromParcel(Parcel in) {
            return new Counter(in);
        }

        @Override
        public final Counter[] newArray(int size) {
            return new Counter[size];
        }
    };
}
