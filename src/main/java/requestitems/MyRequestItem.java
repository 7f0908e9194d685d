/*
 * List row model for one request status entry, with an expand flag that RequestItemsAdapter.select
 * toggles. It gives value equality over all four fields and exposes condition and totalItems
 * through the pagination interface.
 */
package requestitems;

import com.sc.mfclocal.model.entity.RequestStatusesList;

import app.image.ListItem;
import kotlin.jvm.internal.Intrinsics;
import app.pagination.PaginatedItem;

public final class MyRequestItem implements ListItem, PaginatedItem {
    public final RequestStatusesList requestStatusesList;
    public boolean isExpanded;
    /**
     * Final and set to false in the constructor, so getCondition always returns false.
     */
    public final boolean condition;
    /**
     * Starts at 0; no method shown here changes it.
     */
    public int totalItems;

    public MyRequestItem(RequestStatusesList requestStatusesList) {
        this.requestStatusesList = requestStatusesList;
        this.isExpanded = false;
        this.condition = false;
        this.totalItems = 0;
    }

    @Override
    public final int hashCode() {
        // Example: a list hash of 1, expanded, condition false and totalItems 0 give
        // ((1*31+1)*31+0)*31+0 = 30752. Because isExpanded is included, toggling it changes the
        // hash. A null requestStatusesList throws NullPointerException here.
        int hash = this.requestStatusesList.hashCode();
        int i = this.isExpanded ? 1 : 0;
        hash = (hash * 31) + i;
        i = this.condition ? 1 : 0;
        return (((hash * 31) + i) * 31) + this.totalItems;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.g(android.support.v4.media.b_2.i("MyRequestItem(requestStatusesList=")
                .append(this.requestStatusesList).append(", isExpanded=").append(this.isExpanded)
                .append(", condition=").append(this.condition).append(", totalItems="),
                this.totalItems, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MyRequestItem)) return false;
            if (!Intrinsics.areEqual(this.requestStatusesList, ((MyRequestItem) other).requestStatusesList)) return false;
            if (this.isExpanded != ((MyRequestItem) other).isExpanded) return false;
            if (this.condition != ((MyRequestItem) other).condition) return false;
            return this.totalItems == ((MyRequestItem) other).totalItems;
        }
        return true;
    }

    @Override
    public final boolean getCondition() {
        return this.condition;
    }

    @Override
    public final int getTotalItems() {
        return this.totalItems;
    }
}
