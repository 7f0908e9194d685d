/*
 * Represents one branch in a paginated list: its title, address, location, slug and id, whether it
 * is the user's own branch, and the user's position. distanceKm turns the distance between the two
 * points into kilometres. equals, hashCode and toString cover every field, including the mutable
 * totalItems.
 */
package app.filial3;

import app.fragment.effects.SpecialEffectsUtils;

import app.image.ListItem;

import app.pagination.PaginatedItem;

import com.sc.mfclocal.model.entity.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

public final class FilialItem implements ListItem, PaginatedItem {
    public final String address;
    public final boolean condition;
    public final String eoId;
    public final GeoPoint geoPoint;
    public final boolean isUserFilial;
    public final String slug;
    public final String title;
    public final GeoPoint userLocation;
    /**
     * This is the only mutable field, and equals and hashCode include it, so changing it changes
     * both the item's hash and its equality.
     */
    public int totalItems = 0;

    public FilialItem(String title, String address, boolean isUserFilial, GeoPoint geoPoint, GeoPoint userLocation, String slug, String eoId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.title = title;
        this.address = address;
        this.isUserFilial = isUserFilial;
        this.geoPoint = geoPoint;
        this.userLocation = userLocation;
        this.slug = slug;
        this.eoId = eoId;
        // Set to false for every branch, since no constructor parameter supplies it.
        this.condition = false;
    }

    public final double distanceKm() {
        GeoPoint geoPoint = this.userLocation;
        // With no user location the distance stays null and the method falls through to 0.0, the
        // same value as a zero distance.
        Integer distanceMeters = geoPoint != null ? geoPoint.distanceToMeters(this.geoPoint) : null;
        if (distanceMeters != null) {
            // Converts meters to kilometres in floating point, so 2500 becomes 2.5 rather than
            // being cut to 2.
            return distanceMeters.intValue() / 1000.0d;
        }
        return 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilialItem)) {
            return false;
        }
        FilialItem filialItem = (FilialItem) obj;
        return Intrinsics.areEqual(this.title, filialItem.title) && Intrinsics.areEqual(this.address, filialItem.address) && this.isUserFilial == filialItem.isUserFilial && Intrinsics.areEqual(this.geoPoint, filialItem.geoPoint) && Intrinsics.areEqual(this.userLocation, filialItem.userLocation) && Intrinsics.areEqual(this.slug, filialItem.slug) && Intrinsics.areEqual(this.eoId, filialItem.eoId) && this.condition == filialItem.condition && this.totalItems == filialItem.totalItems;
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
        int hashWithSeed = SpecialEffectsUtils.hashWithSeed(this.address, this.title.hashCode() * 31, 31);
        int userFilialHash = this.isUserFilial ? 1 : 0;
        // Fields are folded in the same order that equals compares them, with the running value
        // multiplied by 31 between fields. title and geoPoint are dereferenced directly because
        // the constructor rejects null for them.
        int hashCode = (this.geoPoint.hashCode() + ((hashWithSeed + userFilialHash) * 31)) * 31;
        GeoPoint geoPoint = this.userLocation;
        // The nullable userLocation contributes 0 when it is absent.
        int hashCode2 = geoPoint == null ? 0 : geoPoint.hashCode();
        int hashWithSeed2 = SpecialEffectsUtils.hashWithSeed(this.eoId, SpecialEffectsUtils.hashWithSeed(this.slug, (hashCode + hashCode2) * 31, 31), 31);
        int conditionHash = this.condition ? 1 : 0;
        // The boolean contributes 1 or 0, and totalItems is added last with no multiplier after
        // it.
        return ((hashWithSeed2 + conditionHash) * 31) + this.totalItems;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.i("FilialItem(title=");
        builder.append(this.title);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", isUserFilial=");
        builder.append(this.isUserFilial);
        builder.append(", geoPoint=");
        builder.append(this.geoPoint);
        builder.append(", userLocation=");
        builder.append(this.userLocation);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", eoId=");
        builder.append(this.eoId);
        builder.append(", condition=");
        builder.append(this.condition);
        builder.append(", totalItems=");
        return android.support.v4.media.b_2.g(builder, this.totalItems, ')');
    }
}
