/*
 * Immutable menu row; getId returns the id field, so code that handles Identifiable values can
 * tell the rows apart.
 */
package menu;

import identity.Identifiable;

/** A navigation menu row: icon and title. */
public final class NavigationItem implements Identifiable {
    public final long id;
    public final int iconRes;
    public final int title;

    public NavigationItem(long id, int iconRes, int title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }

    @Override
    public long getId() {
        return id;
    }
}
