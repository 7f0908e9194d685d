/*
 * Checks two flow helpers. CachedSingle is expected to share one successful load, retry after an
 * error and load again after reset(). TextInputBinder's textChanges() should report only edits
 * made to the field directly, not text set through the binder.
 */
package app.flow;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.sc.mfckomi.R;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowHelpersTest {
    @Test
    public void cachedSingleSharesOneLoadAndLoadsAgainAfterAnErrorOrReset() {
        AtomicInteger calls = new AtomicInteger();
        Single<Integer> source = Single.fromCallable(() -> {
            // The first call throws, so calls reaches 2 at the first successful get. The second
            // get returns the cached 2 without a third call.
            if (calls.incrementAndGet() == 1) throw new IOException();
            return calls.get();
        });
        CachedSingle<Integer> cached = new CachedSingle<>(source, "k");
        assertEquals(2, (int) cached.get().blockingGet());
        assertEquals(2, (int) cached.get().blockingGet());
        assertEquals(2, calls.get());
        // After reset the source runs again and yields 3.
        cached.reset();
        assertEquals(3, (int) cached.get().blockingGet());
    }

    @Test
    public void textInputBinderPassesTypedTextButNotItsOwn() {
        AppCompatEditText edit = new AppCompatEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        TextInputBinder binder = new TextInputBinder(edit);
        TestObserver<String> typed = binder.textChanges().test();
        // Text set through the binder puts the caret at the end (3 for abc) and emits nothing. The
        // direct setText to abcd is the only value observed.
        binder.setText("abc");
        assertEquals(3, edit.getSelectionStart());
        edit.setText("abcd");
        typed.assertValues("abcd");
    }
}
