package feedback;

import recycler.BaseAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.TitleHost;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfckomi.R;

import app.data.AppComponent;
import di.AppInjector;
import di.DiManager;

import ee.i_2;

import gd.x_2;
import gd.y_2;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import lifecycle.LifecycleScopes;
import mapping.ResultMapper;
import mvi.BaseFragment;
import mvi.ViewIntent;
import repository.FeedbackRepository;
import tc.m_2;
import app.flow.TextInputBinder;

/**
 * Feedback form screen with a message field, a list of pages, a send button and a progress dialog
 * while sending.
 */
public final class FeedbackFragment extends BaseFragment implements FeedbackView
{
    public static final int initialIndex = 0;

    public TextInputBinder messageEditText;
    public final FeedbackPagesAdapter pagesAdapter = new FeedbackPagesAdapter();
    public final td.g_2 progressDialog =
            util.FlowUtils.lazy(new SendingTitle());

    /**
     * Maps a view id to the found view. It is emptied in clearCache once the view is torn down.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        i_2.e(inflater, "inflater");
        // No view is created when there is no container.
        return container != null ?
                com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_feedback, false) :
                null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        i_2.e(view, "view");
        ((Toolbar)findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_feedback);
        TextInputEditText textInputEditText =
                (TextInputEditText)findCachedView(R.id.message_EditText);
        i_2.d(textInputEditText, "message_EditText");
        // getMessageState and render throw while messageEditText is unset, so it is bound here,
        // before super.onViewCreated.
        messageEditText = new TextInputBinder(textInputEditText);
        ((RecyclerView)findCachedView(R.id.pages_RecyclerView)).setAdapter(pagesAdapter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void s0()
    {
        // Hides the progress dialog before teardown so it does not outlive the view. Then drops
        // the cached views.
        AppInjector.showDialog((androidx.appcompat.app.b_2)progressDialog.getValue(), false,
                M0());
        super.s0();
        clearCache();
    }

    @Override
    public final y_2 getMessageState()
    {
        TextInputBinder binder = messageEditText;
        if (binder == null)
        {
            i_2.l("messageEditText");
            throw null;
        }
        return binder.textChanges();
    }

    @Override
    public final y_2 getSendButtonState()
    {
        Button send_Button = (Button)findCachedView(R.id.send_Button);
        i_2.d(send_Button, "send_Button");
        return new y_2<>(new h7.a_2(send_Button),
                new ResultMapper(11));
    }

    @Override
    public final rd.c_2 getPageEvents()
    {
        return pagesAdapter.pageEvents;
    }

    @Override
    public final x_2 getInitialIntents()
    {
        return m_2.m(new Object());
    }

    @Override
    public final b7.f_2 G()
    {
        // diManager must be set up before the presenter is built, otherwise this throws.
        DiManager diManager = AppInjector.diManager;
        if (diManager == null)
        {
            i_2.l("diManager");
            throw null;
        }
        AppComponent.PresentersComponent presentersComponent = diManager.presentersComponent;
        return new FeedbackPresenter(
                new FeedbackRepository(presentersComponent.appComponent.feedbackServiceProvider.get(),
                        presentersComponent.appComponent.draftRepositoryProvider.get()),
                presentersComponent.appComponent.uiSchedulerProvider.get());
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * Each id is looked up once. Only non-null results are cached, so a miss is retried next time.
     * With no root view X this returns null.
     */
    public final View findCachedView(int resourceId) {
        LinkedHashMap cache = viewCache;
        Integer key = resourceId;
        Object cached = cache.get(key);
        if (cached == null) {
            View view = X;
            cached = view != null ? view.findViewById(resourceId) : null;
            if (cached != null)
                cache.put(key, cached);
        }
        return (View)cached;
    }


    @Override
    public final void render(Object o)
    {
        FeedbackViewState vs = (FeedbackViewState)o;
        i_2.e(vs, "vs");
        super.render(vs);
        // Page items are set only on the first render that has a draft. Later draft updates do not
        // replace the adapter's items.
        if (vs.draft != null)
        {
            FeedbackViewState previour = (FeedbackViewState)previousState;
            boolean flag;
            if (previour != null && previour.draft != null)
                flag = true;
            else
                flag = false;
            if (!flag)
            {
                FeedbackPagesAdapter adapter = pagesAdapter;
                adapter.submit(new BaseAdapter.Items<>(vs.draft.getPagesTexts(), null));
            }
        }
        if (vs.draft != null)
        {
            String text = null;
            FeedbackViewState previous = (FeedbackViewState)previousState;
            FeedbackViewState feedbackViewState2 = (FeedbackViewState)currentState();
            FeedbackDraft feedbackDraft = feedbackViewState2.draft;
            if (feedbackDraft != null)
                text = feedbackDraft.getMessage();
            TextInputBinder binder = messageEditText;

            // On the first render the message is always written. Later renders write it only when
            // the message differs from the previous state's.
            if (previous == null)
            {
                if (binder == null)
                {
                    i_2.l("messageEditText");
                    throw null;
                }
                // A draft without a message shows an empty field.
                if (text == null)
                    text = "";
                binder.setText(text);
            }
            else
            {
                FeedbackViewState feedbackViewState3 = (FeedbackViewState)previousState;
                FeedbackDraft feedbackDraft2 = feedbackViewState3.draft;
                if (text != (feedbackDraft2 != null ? feedbackDraft2.getMessage() : null))
                {
                    if (messageEditText == null)
                    {
                        i_2.l("messageEditText");
                        throw null;
                    }
                    if (text == null)
                        text = "";
                    messageEditText.setText(text);
                }
            }

            ((Button)findCachedView(R.id.send_Button))
                    .setEnabled(vs.draft.isValid());
            AppInjector.showDialog((androidx.appcompat.app.b_2)progressDialog.getValue(), vs.isSending,
                    M0());
        }
    }

    @Override
    public final void handleEvent(ViewIntent va)
    {
        i_2.e(va, "va");
        // Intents that are not FeedbackEvent are ignored.
        if ((va instanceof FeedbackEvent))
        {
            if (i_2.a(va, FeedbackEvent.SendSuccess.INSTANCE))
            {
                // K0() must return a TitleHost, or this cast fails.
                TitleHost host = (TitleHost)K0();
                String message = getString(R.string.feedback_send_success);
                i_2.d(message, "getString(R.string.feedback_send_success)");
                host.setTitle(message);
                pf.Router router = this.router;
                if (router == null)
                {
                    i_2.l("router");
                    throw null;
                }
                router.exit();
            }
            else if (i_2.a(va, FeedbackEvent.SendError.INSTANCE))
            {
                // SendError needs the root view X to be present for the snackbar.
                View view = X;
                i_2.c(view);
                Snackbar.i(view, R.string.feedback_send_error).j();
            }
            else
                throw new NoWhenBranchMatchedException();
        }
    }

    public pf.Router router;

    /**
     * router must be set before handleEvent gets SendSuccess. It is resolved here, ahead of
     * super.p0.
     */
    @Override
    public final void p0(Bundle savedInstanceState)
    {
        DiManager diManager = AppInjector.diManager;
        if (diManager == null)
        {
            i_2.l("diManager");
            throw null;
        }
        router = diManager.navigationComponent.routerProvider.get();
        super.p0(savedInstanceState);
    }

    /**
     * Supplies the progress dialog's "sending" text from this fragment's resources.
     */
    private final class SendingTitle extends ee.j_2 implements de.a_2
    {
        @Override
        public Object invoke()
        {
            return LifecycleScopes.createProgressDialog(R.string.feedback_sending, FeedbackFragment.this);
        }

        public SendingTitle()
        {
            super(0);
        }
    }
}
