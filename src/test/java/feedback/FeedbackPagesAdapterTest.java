/*
 * Checks that FeedbackPagesAdapter's holder reports an edit through pageEvents as a new FormPage
 * carrying the typed text. Binding alone reports nothing, and the bound item keeps its old text.
 */
package feedback;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FormPage;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPagesAdapterTest {
    @Test
    public void anEditSendsThePageWithTheNewTextButBindingDoesNot() {
        // The themed context lets the inflated item layout resolve the app theme's attributes.
        RecyclerView parent = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        FeedbackPagesAdapter adapter = new FeedbackPagesAdapter();
        // The observer subscribes before the holder exists, so every emission from bind and from
        // the edit is recorded.
        TestObserver<FormPage> pages = adapter.pageEvents.test();
        BaseViewHolder<FormPage> holder = adapter.onCreateViewHolder(parent, 0);
        holder.bind(new FormPage(FormPage.Page.PAGE_TICKETS, "old"));
        ((EditText) holder.itemView.findViewById(R.id.editText)).setText("new");
        // Exactly one value is expected: bind with "old" emitted nothing, and setText produced the
        // page with "new".
        pages.assertValues(new FormPage(FormPage.Page.PAGE_TICKETS, "new"));
        assertEquals("old", holder.item.getText());
    }
}
