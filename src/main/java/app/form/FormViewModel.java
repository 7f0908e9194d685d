/*
 * Holds the state of a paged form as Kotlin state flows, each kept in a writable field paired with
 * a read-only view made by FlowKt.asStateFlow. Listeners write the loaded result, the error text
 * and the save status. selectIndicator moves to an indicator, records the position and count, and
 * derives the back, next and submit visibilities plus whether the current indicator has a flag
 * entry. updateCurrentIndicatorState reads the position stored by selectIndicator, so the range
 * must be set first.
 */
package app.form;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormItem;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult;
import com.sc.mfclocal.model.entity.mkgu.new_form.Indicator;

import callback.SingleUseValue;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Pair;

public final class FormViewModel {
    public final MutableStateFlow<FormResult> formResultMutable = g_2.h(null);
    public final StateFlow<FormResult> formResult = FlowKt.asStateFlow(formResultMutable);
    public final MutableStateFlow<String> errorMessageMutable = g_2.h(null);
    public final StateFlow<String> errorMessage = FlowKt.asStateFlow(errorMessageMutable);
    /**
     * Keyed by indicator id; updateCurrentIndicatorState treats any non-null entry as meaning the
     * current indicator is set.
     */
    public final MutableStateFlow<Map<Integer, Integer>> indicatorFlags = g_2.h(MapsKt.emptyMap());
    /**
     * First is the current indicator index, second the number of indicators in the loaded form (0
     * when none is loaded).
     */
    public final MutableStateFlow<Pair<Integer, Integer>> indicatorRangeMutable;
    public final StateFlow<Pair<Integer, Integer>> indicatorRange;
    public final MutableStateFlow<SingleUseValue<Boolean>> saveInProgressMutable;
    public final StateFlow<SingleUseValue<Boolean>> saveInProgress;
    public final MutableStateFlow<Boolean> savedMutable;
    public final StateFlow<Boolean> saved;
    public final MutableStateFlow<SingleUseValue<Boolean>> saveFailedMutable;
    public final StateFlow<SingleUseValue<Boolean>> saveFailed;
    // Visibility values are View.VISIBLE (0), INVISIBLE (4) or GONE (8)
    public final MutableStateFlow<Integer> submitVisibilityMutable;
    public final StateFlow<Integer> submitVisibility;
    /**
     * Writable despite lacking the Mutable suffix; isFinishedLive is its read-only view.
     */
    public final MutableStateFlow<Boolean> isFinished;
    public final StateFlow<Boolean> isFinishedLive;
    public final MutableStateFlow<Integer> backVisibilityMutable;
    public final StateFlow<Integer> backVisibility;
    public final MutableStateFlow<Integer> nextVisibilityMutable;
    public final StateFlow<Integer> nextVisibility;
    public final MutableStateFlow<Boolean> currentIndicatorSetMutable;
    public final StateFlow<Boolean> currentIndicatorSet;

    public FormViewModel() {
        this.saveInProgressMutable = g_2.h(new SingleUseValue(false));
        this.saveInProgress = FlowKt.asStateFlow(this.saveInProgressMutable);
        this.savedMutable = g_2.h(false);
        this.saved = FlowKt.asStateFlow(this.savedMutable);
        this.saveFailedMutable = g_2.h(new SingleUseValue(false));
        this.saveFailed = FlowKt.asStateFlow(this.saveFailedMutable);
        this.indicatorRangeMutable = g_2.h(new Pair(0, 0));
        this.indicatorRange = FlowKt.asStateFlow(this.indicatorRangeMutable);
        this.submitVisibilityMutable = g_2.h(4);
        this.submitVisibility = FlowKt.asStateFlow(this.submitVisibilityMutable);
        this.isFinished = g_2.h(false);
        this.isFinishedLive = FlowKt.asStateFlow(this.isFinished);
        this.backVisibilityMutable = g_2.h(4);
        this.backVisibility = FlowKt.asStateFlow(this.backVisibilityMutable);
        this.nextVisibilityMutable = g_2.h(4);
        this.nextVisibility = FlowKt.asStateFlow(this.nextVisibilityMutable);
        this.currentIndicatorSetMutable = g_2.h(false);
        this.currentIndicatorSet = FlowKt.asStateFlow(this.currentIndicatorSetMutable);
    }

    /**
     * Expects the index in indicatorRange to be a valid position in the loaded form's indicator
     * list; with no form loaded it reports false without reading the range.
     */
    public final void updateCurrentIndicatorState() {
        MutableStateFlow liveValue = this.currentIndicatorSetMutable;
        boolean z = false;
        if (this.formResultMutable.getValue() != null) {
            Object value = this.formResultMutable.getValue();
            Intrinsics.checkNotNull(value);
            Indicator indicator = ((FormResult) value).getFormItem().getIndicators().get(((Number) ((Pair) this.indicatorRangeMutable.getValue()).getFirst()).intValue());
            boolean z2 = ((Map) this.indicatorFlags.getValue()).get(Integer.valueOf(indicator.getId())) != null;
            if (z2) {
                z = true;
            }
        }
        liveValue.setValue(Boolean.valueOf(z));
    }

    /**
     * Example: with lastIndicatorIndex 4, selecting 0 gives back 4, next 0, submit 4; selecting 4
     * gives back 0, next 8, submit 0; with no form loaded, next is 8 and submit 4 whatever the
     * index.
     */
    public final void selectIndicator(int i) {
        FormItem formItem;
        List<Indicator> indicators;
        MutableStateFlow liveValue = this.indicatorRangeMutable;
        Integer valueOf = Integer.valueOf(i);
        Object value = this.formResultMutable.getValue();
        int i2 = 0;
        // Any null along the result, form item or indicator list yields a count of 0 rather than
        // failing.
        if (!(value == null || (formItem = ((FormResult) value).getFormItem()) == null || (indicators = formItem.getIndicators()) == null)) {
            i2 = indicators.size();
        }
        liveValue.setValue(new Pair(valueOf, Integer.valueOf(i2)));
        // Each visibility reads the index back from indicatorRangeMutable, so the range must be
        // updated above before these lines.
        this.backVisibilityMutable.setValue(Integer.valueOf(((Number) ((Pair) this.indicatorRangeMutable.getValue()).getFirst()).intValue() <= 0 ? 4 : 0));
        this.nextVisibilityMutable.setValue(Integer.valueOf((this.formResultMutable.getValue() == null || ((Number) ((Pair) this.indicatorRangeMutable.getValue()).getFirst()).intValue() >= ((FormResult) this.formResultMutable.getValue()).getLastIndicatorIndex()) ? 8 : 0));
        // Runs after the range update so it inspects the newly selected indicator.
        updateCurrentIndicatorState();
        // Submit shows only at exactly the last index, while next is hidden at or beyond it.
        this.submitVisibilityMutable.setValue(Integer.valueOf((this.formResultMutable.getValue() == null || ((Number) ((Pair) this.indicatorRangeMutable.getValue()).getFirst()).intValue() != ((FormResult) this.formResultMutable.getValue()).getLastIndicatorIndex()) ? 4 : 0));
    }

    /**
     * Emits a new SingleUseValue wrapper on each call, even when the flag repeats.
     */
    public final void setSaving(boolean z) {
        this.saveInProgressMutable.setValue(new SingleUseValue(Boolean.valueOf(z)));
    }
}
