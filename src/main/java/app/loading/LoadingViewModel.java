/*
 * Keeps a boolean loading flag in isLoading; loadingFlow exposes the same flow read-only through
 * FlowKt.asStateFlow, and getLoading and setLoading read and replace its current value.
 */
package app.loading;

import androidx.lifecycle.ViewModel;

import com.jalnenex.circular_reveal_dialog.g_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class LoadingViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> isLoading = g_2.h(false);

    public final StateFlow<Boolean> loadingFlow = FlowKt.asStateFlow(isLoading);

    public boolean getLoading() {
        return isLoading.getValue();
    }

    public void setLoading(boolean b) {
        isLoading.setValue(b);
    }
}
