/*
 * Immutable view state for the filial detail screen: the load/refresh model plus the loaded
 * details, which stay null until a load succeeds. withState swaps in a new load model and keeps
 * the details, so a change of load state does not drop the data already shown. equals and hashCode
 * cover both fields, and toString reads the model through getState.
 */
package filial2;

import app.loadrefresh.LRModel;
import app.loadrefresh.StateProvider;

import com.sc.mfclocal.model.entity.FilialDetails;

import kotlin.jvm.internal.Intrinsics;

public final class FilialAdditionalViewState implements StateProvider {
    public final LRModel lrModel;
    public final FilialDetails filialDetails;

    public FilialAdditionalViewState(LRModel lrModel, FilialDetails filialDetails) {
        super();
        Intrinsics.checkNotNullParameter(lrModel, "lrModel");
        this.lrModel = lrModel;
        this.filialDetails = filialDetails;
    }

    @Override
    public StateProvider withState(LRModel model) {
        return new FilialAdditionalViewState(model, filialDetails);
    }

    @Override
    public String toString() {
        return "FilialAdditionalViewState(lrModel=" + this.getState() + ", filialDetails=" + this.filialDetails + ")";
    }

    @Override
    public int hashCode() {
        final LRModel state = this.getState();
        int valueCode;
        // The constructor rejects a null model, so only the details need a null guard; null
        // details hash to 0.
        int valueCode3 = (state.hashCode() * 31);
        final FilialDetails filialDetails = this.filialDetails;
        if (null == filialDetails) {
            valueCode = 0;
        } else {
            valueCode = filialDetails.hashCode();
        }
        return (valueCode3 + valueCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilialAdditionalViewState)) {
            return false;
        }
        final FilialAdditionalViewState filialAdditionalViewState = (FilialAdditionalViewState) other;
        if (!Intrinsics.areEqual(this.getState(), filialAdditionalViewState.getState())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filialDetails, filialAdditionalViewState.filialDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public LRModel getState() {
        return this.lrModel;
    }
}
