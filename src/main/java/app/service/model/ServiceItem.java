/*
 * Holds one service entry for lists and paging, with a required title, an optional slug, two flags
 * and a mutable item count. It travels in an Android Parcel through CREATOR, so writeToParcel and
 * createFromParcel must keep the same field order. equals and hashCode compare all five fields.
 */
package app.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ListItem;

import app.pagination.PaginatedItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ServiceItem implements ListItem, PaginatedItem, Parcelable, Serializable {

    public static final Parcelable.Creator<ServiceItem> CREATOR = new ServiceItemCreator();

    public final String title;
    public final boolean showEpguImage;

    public final String slug;
    public final boolean condition;
    /**
     * This is the only mutable field, and it also feeds equals and hashCode, so changing it
     * changes both.
     */
    public int totalItems;


    /**
     * Arguments are reordered for the main constructor, and condition is always false here.
     */
    public ServiceItem(String title, boolean showEpguImage, String slug, int totalItems) {
        this(totalItems, title, slug, showEpguImage, false);
    }

    public ServiceItem(int totalItems, String title, String slug, boolean showEpguImage, boolean condition) {
        super();
        // Only title is checked; slug may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.showEpguImage = showEpguImage;
        this.slug = slug;
        this.condition = condition;
        this.totalItems = totalItems;
    }

    @Override
    public boolean getCondition() {
        return this.condition;
    }

    @Override
    public int getTotalItems() {
        return this.totalItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans are written as 1 or 0, and the creator reads the fields back in this exact
        // order.
        out.writeString(this.title);
        out.writeInt(this.showEpguImage ? 1 : 0);
        out.writeString(this.slug);
        out.writeInt(this.condition ? 1 : 0);
        out.writeInt(this.totalItems);
    }

    @Override
    public String toString() {
        return "ServiceItem(title=" + this.title + ", showEpguImage=" + this.showEpguImage + ", slug=" + this.slug + ", condition=" + this.condition + ", totalItems=" + this.totalItems + ')';
    }

    @Override
    public int hashCode() {
        // Example: title a (hash 97), showEpguImage true, null slug, condition false and
        // totalItems 2 give 3008, then 93248 here, and 89611330 as the final result.
        int showEpguImage = (this.title.hashCode() * 31 + (this.showEpguImage ? 1 : 0)) * 31 + (this.slug == null ? 0 : this.slug.hashCode());
        return ((showEpguImage * 31) + (this.condition ? 1 : 0)) * 31 + this.totalItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceItem)) return false;
        ServiceItem other = (ServiceItem) o;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (this.showEpguImage != other.showEpguImage) return false;
        if (!Intrinsics.areEqual(this.slug, other.slug)) return false;
        if (this.condition != other.condition) return false;
        return this.totalItems == other.totalItems;
    }

    public static final class ServiceItemCreator implements Parcelable.Creator {

        @Override
        public ServiceItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String title = in.readString();
            // Any nonzero int reads as true; a null title read here fails the constructor's check.
            boolean showEpguImage = in.readInt() != 0;
            String slug = in.readString();
            boolean condition = in.readInt() != 0;
            int totalItems = in.readInt();
            return new ServiceItem(
                    totalItems,
                    title,
                    slug,
                    showEpguImage,
                    condition
            );
        }

        @Override
        public Object[] newArray(int size) {
            // Android uses this to size arrays of items read from a parcel.
            return new ServiceItem[size];
        }
    }

}
