/*
 * Inflates the indicator item layout through DataBindingUtil under the app theme and checks the
 * binding that comes back. The result is a QuizAnswersBinding, held through its ListScreenBinding
 * type and registered on its root view. Its fields are bound to the layout's view ids: subtitle to
 * tv_title, title to tv_description, and recyclerView to rv_answers, while scrollView is the root
 * itself.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.sc.mfckomi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    @Test
    public void inflateGoesThroughHandWrittenMapper() {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ListScreenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx),
                R.layout.layout_mkgu_indicator_item, new FrameLayout(ctx), false, null);
        assertTrue(binding instanceof QuizAnswersBinding);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding.getRoot(), binding.scrollView);
        assertEquals(R.id.tv_title, binding.subtitle.getId());
        assertEquals(R.id.tv_description, binding.title.getId());
        assertEquals(R.id.rv_answers, binding.recyclerView.getId());
    }
}
