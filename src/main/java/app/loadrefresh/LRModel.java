/*
 * Immutable snapshot of the load and refresh flags and errors, which LRPresenter.reduce rebuilds
 * for every action. copy$default derives a new model from an old one, with a bit mask choosing
 * which fields to keep. equals and hashCode cover all five fields, so models with the same flags
 * and the same error objects compare equal.
 */
package app.loadrefresh;

public final class LRModel {
    /**
     * Set from isRefreshable when a model loads; every other rebuild either keeps it or clears it.
     */
    public final boolean canRefresh;
    public final boolean loading;
    public final Throwable loadingError;
    public final boolean refreshing;
    public final Throwable refreshingError;

    public LRModel(boolean loading, Throwable loadingError, boolean canRefresh, boolean refreshing,
            Throwable refreshingError) {
        this.loading = loading;
        this.loadingError = loadingError;
        this.canRefresh = canRefresh;
        this.refreshing = refreshing;
        this.refreshingError = refreshingError;
    }

    // Each set bit of the mask keeps that value from the model; without bit 4 canRefresh becomes false.
    public static LRModel copy$default(LRModel model, boolean loading, Throwable loadingError, boolean refreshing,
            Throwable refreshingError, int mask) {
        // Example: with mask 0 every field comes from the arguments and canRefresh is false; with
        // mask 31 the result is a copy of the model.
        boolean newLoading = (mask & 1) != 0 ? model.loading : loading;
        Throwable newLoadingError = (mask & 2) != 0 ? model.loadingError : loadingError;
        // No canRefresh parameter exists, so a copy can only keep the old value or set it to
        // false.
        boolean newCanRefresh = (mask & 4) != 0 ? model.canRefresh : false;
        boolean newRefreshing = (mask & 8) != 0 ? model.refreshing : refreshing;
        Throwable newRefreshingError = (mask & 16) != 0 ? model.refreshingError : refreshingError;
        return new LRModel(newLoading, newLoadingError, newCanRefresh, newRefreshing, newRefreshingError);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LRModel) {
                LRModel other = (LRModel) obj;
                // Errors match only if Throwable equals holds, which for most exceptions means the
                // same object.
                if (this.loading == other.loading && kotlin.jvm.internal.Intrinsics.areEqual(this.loadingError, other.loadingError)
                        && this.canRefresh == other.canRefresh && this.refreshing == other.refreshing
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.refreshingError, other.refreshingError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in order, and the running value is multiplied by 31 after each one;
        // true counts as 1 and false as 0.
        int result = (this.loading ? 1 : 0) * 31;
        Throwable error = this.loadingError;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = (result + (this.canRefresh ? 1 : 0)) * 31;
        result = (result + (this.refreshing ? 1 : 0)) * 31;
        Throwable refreshError = this.refreshingError;
        return result + (refreshError != null ? refreshError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.i("LRModel(loading=").append(this.loading).append(", loadingError=")
                .append(this.loadingError).append(", canRefresh=").append(this.canRefresh).append(", refreshing=")
                .append(this.refreshing).append(", refreshingError=").append(this.refreshingError).append(")")
                .toString();
    }
}
