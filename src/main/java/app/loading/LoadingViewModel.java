package app.loading;

import androidx.lifecycle.ViewModel;

import com.jalnenex.circular_reveal_dialog.g_2;

import oe.n_2;
import oe.s_2;

public class LoadingViewModel extends ViewModel {
    public final s_2 isLoading = g_2.h(false);

    public final n_2 loadingFlow = new n_2<>(isLoading);

    public void setLoading(boolean b) {
        isLoading.setValue(b);
    }
}
