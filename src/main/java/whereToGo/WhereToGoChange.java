/*
 * Defines the three changes WhereToGoPresenter.reduce handles: a loading marker, an error marker
 * and a loaded list of filial average times. The two markers carry no data and exist as shared
 * singletons; ZenlaviaLoaded is a value type whose equality and hash depend only on its list.
 */
package whereToGo;

import com.sc.mfclocal.model.entity.FilialAvgTime;

import java.util.List;
import java.util.Objects;

import mvi.Change;

public abstract class WhereToGoChange implements Change {

    public static final class LoadingZenlavia extends WhereToGoChange {

        public static final LoadingZenlavia INSTANCE = new LoadingZenlavia();

    }

    /**
     * Matched only as INSTANCE, by identity, as with LoadingZenlavia.
     */
    public static final class LoadingZenlaviaError extends WhereToGoChange {

        public static final LoadingZenlaviaError INSTANCE = new LoadingZenlaviaError();

    }

    public static final class ZenlaviaLoaded extends WhereToGoChange {

        public final List<FilialAvgTime> zenlavia;

        public ZenlaviaLoaded(List<FilialAvgTime> zenlavia) {
            super();

            // reduce puts this list into the state as given and clears the loading flag.
            this.zenlavia = zenlavia;
        }

        @Override
        public final String toString() {
            return "ZenlaviaLoaded(zenlavia=" + zenlavia + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ZenlaviaLoaded)) {
                return false;
            }
            ZenlaviaLoaded other = (ZenlaviaLoaded) o;
            return Objects.equals(zenlavia, other.zenlavia);
        }

        @Override
        public final int hashCode() {
            return zenlavia.hashCode();
        }
    }
}
