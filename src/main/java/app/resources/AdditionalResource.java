/*
 * Immutable value for one link entry in a list, made of a title string resource, an icon resource
 * and a URL. Equality and hashing compare all three fields, while the Identifiable id comes from
 * titleRes alone.
 */
package app.resources;

import kotlin.jvm.internal.Intrinsics;

import identity.Identifiable;

public final class AdditionalResource implements Identifiable {
    public final int titleRes;
    public final int iconRes;
    public final String url;
    public final long id;

    public AdditionalResource(int titleRes, int iconRes, String url) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.url = url;
        // The id reuses titleRes, so two entries sharing a title resource share an id even when
        // their URLs differ.
        this.id = titleRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdditionalResource(titleRes=");
        sb.append(titleRes);
        sb.append(", iconRes=");
        sb.append(iconRes);
        sb.append(", url=");
        sb.append(url);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdditionalResource)) {
            return false;
        }
        AdditionalResource otherResource = (AdditionalResource) other;
        if (titleRes != otherResource.titleRes) {
            return false;
        }
        if (iconRes != otherResource.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(url, otherResource.url)) {
            return false;
        }
        return true;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Example: titleRes 2 and iconRes 3 give (2*31+3)*31 = 2015, to which the URL's hash is
        // added.
        return url.hashCode() + (((titleRes * 31) + iconRes) * 31);
    }
}
