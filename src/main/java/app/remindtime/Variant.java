/*
 * An immutable list row for one remind delay. Its id, equality and hash all come from the minute
 * count, so two rows with the same delay are equal and share an id.
 */
package app.remindtime;

public final class Variant implements identity.Identifiable {
    public final long id;
    public final int minutes;

    public Variant(int i3) {
        this.minutes = i3;
        this.id = i3;
    }

    public final String toString() {
        return android.support.v4.media.b_2.g(android.support.v4.media.b_2.i("Variant(minutes="), this.minutes, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Variant)) {
            return false;
        }
        return this.minutes == ((Variant) obj).minutes;
    }

    @Override // t7.a_2
    public final long getId() {
        return this.id;
    }

    public final int hashCode() {
        return this.minutes;
    }
}
