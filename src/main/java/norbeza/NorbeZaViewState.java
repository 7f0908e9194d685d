/*
 * Immutable snapshot of the list screen: a loading flag, an error flag and the loaded
 * FilialDetails list, which may be null. New states come only from copy$default or the
 * constructor. equals and hashCode compare all three fields, so equal states match by value.
 */
package norbeza;

import com.sc.mfclocal.model.entity.FilialDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NorbeZaViewState {
    public final boolean loadingZenlavia;
    public final boolean loadingZenlaviaError;
    public final List<FilialDetails> norbeZa;

    // Bits of mask mark the values taken over from the given state.
    public static NorbeZaViewState copy$default(NorbeZaViewState norbeZaViewState, boolean loadingZenlavia, boolean loadingZenlaviaError, List<FilialDetails> list, int mask) {
        // Example: copy$default(vs, true, false, null, 4) gives loadingZenlavia true, error false
        // and vs.norbeZa.
        if ((mask & 1) != 0) {
            // Bit 1 keeps loadingZenlavia, bit 2 keeps loadingZenlaviaError and bit 4 keeps the
            // list; a mask of 7 reproduces the given state.
            loadingZenlavia = norbeZaViewState.loadingZenlavia;
        }
        if ((mask & 2) != 0) {
            loadingZenlaviaError = norbeZaViewState.loadingZenlaviaError;
        }
        if ((mask & 4) != 0) {
            list = norbeZaViewState.norbeZa;
        }
        // This throws NullPointerException for a null state even when mask is 0 and no field was
        // read.
        norbeZaViewState.getClass();
        return new NorbeZaViewState(loadingZenlavia, loadingZenlaviaError, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorbeZaViewState)) {
            return false;
        }
        NorbeZaViewState norbeZaViewState = (NorbeZaViewState) obj;
        // The list is compared with Intrinsics.areEqual, so two null lists count as equal.
        return this.loadingZenlavia == norbeZaViewState.loadingZenlavia && this.loadingZenlaviaError == norbeZaViewState.loadingZenlaviaError && Intrinsics.areEqual(this.norbeZa, norbeZaViewState.norbeZa);
    }

    @Override
    public final int hashCode() {
        int loadingHash = (this.loadingZenlavia ? 1 : 0) * 31;
        int errorHash = (loadingHash + (this.loadingZenlaviaError ? 1 : 0)) * 31;
        List<FilialDetails> list = this.norbeZa;
        // For example, loading true, error false and a null list give (1*31 + 0)*31 + 0 = 961.
        return errorHash + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.i("NorbeZaViewState(loadingZenlavia=");
        builder.append(this.loadingZenlavia);
        builder.append(", loadingZenlaviaError=");
        builder.append(this.loadingZenlaviaError);
        builder.append(", norbeZa=");
        return android.support.v4.media.b_2.h(builder, this.norbeZa, ')');
    }

    public NorbeZaViewState(boolean loadingZenlavia, boolean loadingZenlaviaError, List<FilialDetails> list) {
        this.loadingZenlavia = loadingZenlavia;
        this.loadingZenlaviaError = loadingZenlaviaError;
        this.norbeZa = list;
    }
}
