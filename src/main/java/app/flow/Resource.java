/*
 * Abstract result type with three nested variants: Empty, Loading, and Success carrying data. Only
 * Success has content, and its equals and hashCode use just the data, so two Success instances
 * holding equal dates are equal.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public abstract class Resource<T> {

    public static final class Empty<T> extends Resource<T> {
    }

    public static final class Loading<T> extends Resource<T> {
    }

    public static final class Success<T> extends Resource<T> {
        public final T data;

        public Success(Date date) {
            this.data = (T) date;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        @Override
        public final int hashCode() {
            T t = this.data;
            // A null data hashes to 0, consistent with equals, which treats two null data values
            // as equal.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.i("Data(data=").append(this.data).append(')').toString();
        }
    }
}
