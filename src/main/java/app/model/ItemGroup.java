/*
 * A parcelable list of Counter entries with a version, 6 by default, and a position. The transient
 * markers affect only Java serialization. writeToParcel and the Parcel constructor still carry all
 * three fields, in the order items, version, position, and both must keep that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ItemGroup implements Parcelable {

    public transient int position;

    public transient int version;

    public transient ArrayList<Counter> items;

    public ItemGroup() {
        position = 0;
        items = new ArrayList<>();
        version = 6;
    }

    public ItemGroup(Parcel in) {
        items = in.createTypedArrayList(Counter.CREATOR);
        version = in.readInt();
        position = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeInt(version);
        dest.writeInt(position);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The argument is a list index, so any value outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public final Counter getItemAt(int key) {
        return items.get(key);
    }

    public static final Creator<ItemGroup> CREATOR = new Creator<ItemGroup>() {

        @Override
        public final ItemGroup createFromParcel(Parcel in) {
            return new ItemGroup(in);
        }

        @Override
        public final ItemGroup[] newArray(int size) {
            return new ItemGroup[size];
        }
    };


}
