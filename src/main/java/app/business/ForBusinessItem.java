/*
 * Holds one business-menu row, a title string resource and an article slug, with value equality
 * over both and an id taken from the title resource.
 */
package app.business;

import identity.Identifiable;

import kotlin.jvm.internal.Intrinsics;

public final class ForBusinessItem implements Identifiable {

    public final int titleRes;

    public final String articleSlug;

    /**
     * Equal to titleRes, so rows with the same title share an id even when their slugs differ.
     */
    public final long id;

    @Override
    public String toString() {
        return "Item(titleRes=" + titleRes + ", articleSlug=" + articleSlug + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForBusinessItem)) {
            return false;
        }
        ForBusinessItem other = (ForBusinessItem) o;
        if (titleRes != other.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(articleSlug, other.articleSlug)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        return 31 * titleRes + articleSlug.hashCode();
    }

    public ForBusinessItem(int titleRes, String articleSlug) {
        this.titleRes = titleRes;
        this.articleSlug = articleSlug;
        id = (long) titleRes;
    }
}
