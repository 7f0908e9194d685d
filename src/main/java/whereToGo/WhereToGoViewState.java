/*
 * Holds the where-to-go screen state as an immutable value: a loading flag, an error flag and the
 * list of filial average times, null until first loaded. Reducers build new states with
 * copy$default, and equals and hashCode compare all three fields.
 */
package whereToGo;

import com.sc.mfclocal.model.entity.FilialAvgTime;

import java.util.List;
import java.util.Objects;

public final class WhereToGoViewState {
    public final boolean loadingZenlavia;
    public final boolean loadingZenlaviaError;
    /**
     * Null before the first successful load; the loading and error changes keep whatever list is
     * already here.
     */
    public final List<FilialAvgTime> zenlavia;

    public WhereToGoViewState(boolean loadingZenlavia, boolean loadingZenlaviaError, List<FilialAvgTime> zenlavia) {
        this.loadingZenlavia = loadingZenlavia;
        this.loadingZenlaviaError = loadingZenlaviaError;
        this.zenlavia = zenlavia;
    }

    @Override
    public final String toString() {
        return "WhereToGoViewState(loadingZenlavia=" + loadingZenlavia + ", loadingZenlaviaError=" + loadingZenlaviaError
                + ", zenlavia=" + zenlavia + ')';
    }

    // Each set bit of the mask keeps the current value: 1 loadingZenlavia, 2 loadingZenlaviaError, 4 zenlavia
    public static WhereToGoViewState copy$default(WhereToGoViewState state, boolean loadingZenlavia, boolean loadingZenlaviaError, List zenlavia, int mask) {
        // Example: mask 4 with (vs, true, false, null) gives loading true, error false and
        // vs.zenlavia.
        boolean newLoadingZenlavia = (mask & 1) != 0 ? state.loadingZenlavia : loadingZenlavia;
        boolean newLoadingZenlaviaError = (mask & 2) != 0 ? state.loadingZenlaviaError : loadingZenlaviaError;
        List newZenlavia = (mask & 4) != 0 ? state.zenlavia : zenlavia;
        // Mask 7 gives a copy equal to state, and mask 0 uses only the arguments.
        return new WhereToGoViewState(newLoadingZenlavia, newLoadingZenlaviaError, newZenlavia);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhereToGoViewState)) {
            return false;
        }
        WhereToGoViewState other = (WhereToGoViewState) o;
        if (loadingZenlavia != other.loadingZenlavia) {
            return false;
        }
        if (loadingZenlaviaError != other.loadingZenlaviaError) {
            return false;
        }
        // Lists compare element by element through Objects.equals, and two null lists are equal.
        return Objects.equals(zenlavia, other.zenlavia);
    }

    @Override
    public final int hashCode() {
        // Example: loading true, error false and no list give (1*31 + 0)*31 + 0 = 961.
        int result = (loadingZenlavia ? 1 : 0) * 31;
        result = (result + (loadingZenlaviaError ? 1 : 0)) * 31;
        return result + (zenlavia == null ? 0 : zenlavia.hashCode());
    }
}
