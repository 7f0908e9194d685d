package app.form;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormItem;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult;
import com.sc.mfclocal.model.entity.mkgu.new_form.Indicator;

import callback.SingleUseValue;

import collections.Reglament;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import state.ImmutableLiveData;
import state.LiveValue;

import tuples.IndicatorPair;

/**
 * Form screen state: each mutable LiveValue is exposed to observers only through a read-only
 * ImmutableLiveData wrapper.
 */
public final class FormViewModel {
    public final LiveValue formResultMutable = g_2.h(null);
    public final ImmutableLiveData formResult = new ImmutableLiveData<>(formResultMutable);
    public final LiveValue errorMessageMutable = g_2.h(null);
    public final ImmutableLiveData errorMessage = new ImmutableLiveData<>(errorMessageMutable);
    public final LiveValue indicatorFlags = g_2.h(Reglament.EMPTY);
    public final LiveValue indicatorRangeMutable;
    public final ImmutableLiveData indicatorRange;
    public final LiveValue saveInProgressMutable;
    public final ImmutableLiveData saveInProgress;
    public final LiveValue savedMutable;
    public final ImmutableLiveData saved;
    public final LiveValue saveFailedMutable;
    public final ImmutableLiveData saveFailed;
    // Visibility values are View.VISIBLE (0), INVISIBLE (4) or GONE (8)
    public final LiveValue submitVisibilityMutable;
    public final ImmutableLiveData submitVisibility;
    public final LiveValue isFinished;
    public final ImmutableLiveData isFinishedLive;
    public final LiveValue backVisibilityMutable;
    public final ImmutableLiveData backVisibility;
    public final LiveValue nextVisibilityMutable;
    public final ImmutableLiveData nextVisibility;
    public final LiveValue currentIndicatorSetMutable;
    public final ImmutableLiveData currentIndicatorSet;

    public FormViewModel() {
        // Save progress and save failure are wrapped in SingleUseValue, while saved holds a plain
        // Boolean.
        this.saveInProgressMutable = g_2.h(new SingleUseValue(false));
        this.saveInProgress = new ImmutableLiveData<>(this.saveInProgressMutable);
        this.savedMutable = g_2.h(false);
        this.saved = new ImmutableLiveData<>(this.savedMutable);
        this.saveFailedMutable = g_2.h(new SingleUseValue(false));
        this.saveFailed = new ImmutableLiveData<>(this.saveFailedMutable);
        // The pair is (selected indicator index, indicator count) and stays (0, 0) until
        // selectIndicator runs.
        this.indicatorRangeMutable = g_2.h(new IndicatorPair(0, 0));
        this.indicatorRange = new ImmutableLiveData<>(this.indicatorRangeMutable);
        // Submit, back and next all start INVISIBLE (4) until the first selectIndicator call.
        this.submitVisibilityMutable = g_2.h(4);
        this.submitVisibility = new ImmutableLiveData<>(this.submitVisibilityMutable);
        this.isFinished = g_2.h(false);
        this.isFinishedLive = new ImmutableLiveData<>(this.isFinished);
        this.backVisibilityMutable = g_2.h(4);
        this.backVisibility = new ImmutableLiveData<>(this.backVisibilityMutable);
        this.nextVisibilityMutable = g_2.h(4);
        this.nextVisibility = new ImmutableLiveData<>(this.nextVisibilityMutable);
        this.currentIndicatorSetMutable = g_2.h(false);
        this.currentIndicatorSet = new ImmutableLiveData<>(this.currentIndicatorSetMutable);
    }

    /**
     * Sets currentIndicatorSet to true only when the selected indicator's id has a non-null entry
     * in indicatorFlags, and to false when no form is loaded.
     */
    public final void updateCurrentIndicatorState() {
        LiveValue liveValue = this.currentIndicatorSetMutable;
        boolean z = false;
        if (this.formResultMutable.getValue() != null) {
            Object value = this.formResultMutable.getValue();
            Intrinsics.checkNotNull(value);
            // The stored index must lie inside the indicator list, or get throws.
            Indicator indicator = ((FormResult) value).getFormItem().getIndicators().get(((Number) ((IndicatorPair) this.indicatorRangeMutable.getValue()).first).intValue());
            boolean z2 = ((Map) this.indicatorFlags.getValue()).get(Integer.valueOf(indicator.getId())) != null;
            if (z2) {
                z = true;
            }
        }
        liveValue.setValue(Boolean.valueOf(z));
    }

    /**
     * The index is stored unchecked. The count falls back to 0 when the form, its item or its
     * indicator list is null.
     */
    public final void selectIndicator(int i) {
        FormItem formItem;
        List<Indicator> indicators;
        LiveValue liveValue = this.indicatorRangeMutable;
        Integer valueOf = Integer.valueOf(i);
        Object value = this.formResultMutable.getValue();
        int i2 = 0;
        if (!(value == null || (formItem = ((FormResult) value).getFormItem()) == null || (indicators = formItem.getIndicators()) == null)) {
            i2 = indicators.size();
        }
        liveValue.setValue(new IndicatorPair(valueOf, Integer.valueOf(i2)));
        // Back is INVISIBLE on index 0 or below and VISIBLE otherwise.
        this.backVisibilityMutable.setValue(Integer.valueOf(((Number) ((IndicatorPair) this.indicatorRangeMutable.getValue()).first).intValue() <= 0 ? 4 : 0));
        // Next is GONE with no form or at or past the last indicator index. For example, with last
        // index 4, index 3 shows next and index 4 removes it.
        this.nextVisibilityMutable.setValue(Integer.valueOf((this.formResultMutable.getValue() == null || ((Number) ((IndicatorPair) this.indicatorRangeMutable.getValue()).first).intValue() >= ((FormResult) this.formResultMutable.getValue()).getLastIndicatorIndex()) ? 8 : 0));
        // Must run after indicatorRange is updated, because it reads the new index.
        updateCurrentIndicatorState();
        // Submit is VISIBLE only when the index equals the last indicator index. With last index
        // 4, index 4 shows it and index 3 hides it.
        this.submitVisibilityMutable.setValue(Integer.valueOf((this.formResultMutable.getValue() == null || ((Number) ((IndicatorPair) this.indicatorRangeMutable.getValue()).first).intValue() != ((FormResult) this.formResultMutable.getValue()).getLastIndicatorIndex()) ? 4 : 0));
    }

    public final void setSaving(boolean z) {
        this.saveInProgressMutable.setValue(new SingleUseValue(Boolean.valueOf(z)));
    }
}
