/*
 * A news entry that can be shown in a paginated list and passed between components as a
 * Parcelable. NewsItemCreator rebuilds it by reading fields in exactly the order writeToParcel
 * writes them, so the two must change together. equals, hashCode and toString cover every field,
 * including totalItems.
 */
package app.news2;

import android.os.Parcel;
import android.os.Parcelable;

import app.fragment.effects.SpecialEffectsUtils;

import app.image.ListItem;

import app.pagination.PaginatedItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class NewsItem2 implements ListItem, PaginatedItem, Parcelable {
    public static final Parcelable.Creator<NewsItem2> CREATOR = new NewsItemCreator();
    public final boolean condition;
    public final Date date;
    public final long id;
    public final String imageUrl;
    public final String slug;
    public final String title;
    /**
     * This field is mutable and part of equals and hashCode, so changing it changes the item's
     * hash.
     */
    public int totalItems = 0;

    public static final class NewsItemCreator implements Parcelable.Creator<NewsItem2> {
        @Override
        public final NewsItem2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments follow the write order: id, slug, title, date, imageUrl, condition,
            // totalItems. A nonzero int for condition means true, and date comes back through Java
            // serialization.
            return new NewsItem2(parcel.readLong(), parcel.readString(), parcel.readString(), (Date) parcel.readSerializable(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final NewsItem2[] newArray(int size) {
            return new NewsItem2[size];
        }
    }

    public NewsItem2(long id, String slug, String title, Date date, String imageUrl, boolean condition, int totalItems) {
        // title and date may not be null. slug and imageUrl may be null, and equals, hashCode and
        // the parcel code all accept null for them.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.date = date;
        this.imageUrl = imageUrl;
        this.condition = condition;
        this.totalItems = totalItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItem2)) {
            return false;
        }
        NewsItem2 newsItem2 = (NewsItem2) obj;
        return this.id == newsItem2.id && Intrinsics.areEqual(this.slug, newsItem2.slug) && Intrinsics.areEqual(this.title, newsItem2.title) && Intrinsics.areEqual(this.date, newsItem2.date) && Intrinsics.areEqual(this.imageUrl, newsItem2.imageUrl) && this.condition == newsItem2.condition && this.totalItems == newsItem2.totalItems;
    }

    @Override
    public final boolean getCondition() {
        return this.condition;
    }

    @Override
    public final int getTotalItems() {
        return this.totalItems;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        String slug = this.slug;
        // The long id is folded into an int by xor of its high and low 32 bits. For example, id
        // 4294967297 (2^32 + 1) gives 2^32 after the xor, which casts to 0. A null slug or
        // imageUrl adds 0, and the running value is multiplied by 31 between fields.
        int hashCode = (this.date.hashCode() + SpecialEffectsUtils.hashWithSeed(this.title, ((((int) (id ^ (id >>> 32))) * 31) + (slug == null ? 0 : slug.hashCode())) * 31, 31)) * 31;
        String imageUrl = this.imageUrl;
        int hashCode2 = (hashCode + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        int conditionHash = this.condition ? 1 : 0;
        return ((hashCode2 + conditionHash) * 31) + this.totalItems;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.i("NewsItem(id=");
        builder.append(this.id);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", condition=");
        builder.append(this.condition);
        builder.append(", totalItems=");
        return android.support.v4.media.b_2.g(builder, this.totalItems, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.slug);
        parcel.writeString(this.title);
        // The date is written as a Serializable object, matching the readSerializable cast in
        // NewsItemCreator.
        parcel.writeSerializable(this.date);
        parcel.writeString(this.imageUrl);
        parcel.writeInt(this.condition ? 1 : 0);
        parcel.writeInt(this.totalItems);
    }
}
