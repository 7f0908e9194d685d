/*
 * Screen for writing feedback, with a message field, a list of pages and a send button, driven by
 * FeedbackPresenter. The presenter is built in createPresenter and reads the view's streams:
 * message text, send clicks, page events and one initial intent. It pushes states into render and
 * one-shot events into handleIntent. render fills the page list once, keeps the message field in
 * step with the draft, enables sending only for a valid draft and shows a progress dialog while
 * sending.
 */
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
import app.data.CacheStore;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import lifecycle.LifecycleScopes;
import app.mapping.ResultMapper;
import mvi.BaseFragment;
import mvi.ViewIntent;
import repository.FeedbackRepository;
import app.flow.TextInputBinder;

public final class FeedbackFragment extends BaseFragment<FeedbackViewState> implements FeedbackView
{
    public static final int initialIndex = 0;

    /**
     * Set in onViewCreated; getMessageState and render throw while it is still null.
     */
    public TextInputBinder messageEditText;
    public final FeedbackPagesAdapter pagesAdapter = new FeedbackPagesAdapter();
    /**
     * Built by SendingTitle on the first getValue call, from render or onDestroyView, not when the
     * fragment is constructed.
     */
    public final kotlin.Lazy progressDialog =
            util.FlowUtils.lazy(new SendingTitle());

    /**
     * Maps layout resource ids to found views; it is emptied in onDestroyView so that a new view
     * never gets old ones.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no container, no view is made and null is returned.
        return container != null ?
                com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_feedback, false) :
                null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar)findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_feedback);
        TextInputEditText textInputEditText =
                (TextInputEditText)findCachedView(R.id.message_EditText);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "message_EditText");
        messageEditText = new TextInputBinder(textInputEditText);
        ((RecyclerView)findCachedView(R.id.pages_RecyclerView)).setAdapter(pagesAdapter);
        // Runs last, after the binder and adapter are in place, so anything it starts can already
        // read getMessageState and getPageEvents.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView()
    {
        // Calls showDialog with false for the progress dialog, creating the dialog through the
        // lazy first if it was never made.
        AppInjector.showDialog((androidx.appcompat.app.AlertDialog)progressDialog.getValue(), false,
                requireContext());
        super.onDestroyView();
        // Cleared after super.onDestroyView so that views of the destroyed layout are not returned
        // for the next one.
        clearCache();
    }

    @Override
    public final Observable getMessageState()
    {
        TextInputBinder binder = messageEditText;
        // Called before onViewCreated, this throws UninitializedPropertyAccessException.
        if (binder == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
            throw null;
        }
        return binder.textChanges();
    }

    @Override
    public final Observable getSendButtonState()
    {
        Button send_Button = (Button)findCachedView(R.id.send_Button);
        Intrinsics.checkNotNullExpressionValue(send_Button, "send_Button");
        // Each click on the send button becomes one item of the mapped stream; the button must be
        // in the current view, or the check throws.
        return com.jakewharton.rxbinding3.view.RxView.clicks(send_Button).map(
                new ResultMapper(11));
    }

    @Override
    public final Observable getPageEvents()
    {
        return pagesAdapter.pageEvents;
    }

    @Override
    public final Observable getInitialIntents()
    {
        // Emits one placeholder item per subscription, then completes.
        return Observable.just(new Object());
    }

    @Override
    public final MviPresenter createPresenter()
    {
        CacheStore diManager = AppInjector.diManager;
        // Throws while the app-wide CacheStore is not yet set.
        if (diManager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        CacheStore presentersComponent = diManager;
        // Each call builds a new presenter and repository from the app component's providers: the
        // feedback service and draft repository, plus the UI scheduler.
        return new FeedbackPresenter(
                new FeedbackRepository(presentersComponent.appComponent.feedbackServiceProvider.get(),
                        presentersComponent.appComponent.draftRepositoryProvider.get()),
                presentersComponent.appComponent.uiSchedulerProvider.get());
    }

    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * Searches the fragment's view only on a cache miss. Before a view exists, or for an absent
     * id, it returns null, and a null result is not cached, so a later call searches again.
     */
    public final View findCachedView(int resourceId) {
        LinkedHashMap cache = viewCache;
        Integer key = resourceId;
        Object cached = cache.get(key);
        if (cached == null) {
            View view = getView();
            cached = view != null ? view.findViewById(resourceId) : null;
            if (cached != null)
                cache.put(key, cached);
        }
        return (View)cached;
    }


    @Override
    public final void render(FeedbackViewState o)
    {
        FeedbackViewState vs = (FeedbackViewState)o;
        Intrinsics.checkNotNullParameter(vs, "vs");
        super.render(vs);
        // The page list is submitted only when a draft first appears; if the previous state
        // already had a draft, later drafts leave the adapter as it is.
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
        // Runs only for a non-null draft, so the send button and progress dialog keep their last
        // setting while the draft is null. The message text is read from currentState(), not from
        // vs.
        if (vs.draft != null)
        {
            String text = null;
            FeedbackViewState previous = (FeedbackViewState)previousState;
            FeedbackViewState feedbackViewState2 = (FeedbackViewState)currentState();
            FeedbackDraft feedbackDraft = feedbackViewState2.draft;
            if (feedbackDraft != null)
                text = feedbackDraft.getMessage();
            TextInputBinder binder = messageEditText;

            // With no previous state the field is always filled, and a null message becomes empty
            // text.
            if (previous == null)
            {
                if (binder == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                    throw null;
                }
                if (text == null)
                    text = "";
                binder.setText(text);
            }
            else
            {
                FeedbackViewState feedbackViewState3 = (FeedbackViewState)previousState;
                FeedbackDraft feedbackDraft2 = feedbackViewState3.draft;
                // Later states rewrite the field only when the message is not the same String
                // reference as the previous draft's, so a state carrying the same message object
                // does not reset the field.
                if (text != (feedbackDraft2 != null ? feedbackDraft2.getMessage() : null))
                {
                    if (messageEditText == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                        throw null;
                    }
                    if (text == null)
                        text = "";
                    messageEditText.setText(text);
                }
            }

            ((Button)findCachedView(R.id.send_Button))
                    .setEnabled(vs.draft.isValid());
            // The progress dialog is shown while isSending is true, and the send button above is
            // enabled only for a valid draft.
            AppInjector.showDialog((androidx.appcompat.app.AlertDialog)progressDialog.getValue(), vs.isSending,
                    requireContext());
        }
    }

    @Override
    public final void handleIntent(ViewIntent va)
    {
        Intrinsics.checkNotNullParameter(va, "va");
        // Intents that are not a FeedbackEvent are ignored; an unknown FeedbackEvent subtype
        // throws NoWhenBranchMatchedException.
        if ((va instanceof FeedbackEvent))
        {
            if (Intrinsics.areEqual(va, FeedbackEvent.SendSuccess.INSTANCE))
            {
                // The hosting activity must implement TitleHost, or this cast throws. The success
                // text is set as the title before router.exit leaves the screen.
                TitleHost host = (TitleHost)requireActivity();
                String message = getString(R.string.feedback_send_success);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.feedback_send_success)");
                host.setTitle(message);
                pf.Router router = this.router;
                if (router == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
                router.exit();
            }
            else if (Intrinsics.areEqual(va, FeedbackEvent.SendError.INSTANCE))
            {
                View view = getView();
                // The snackbar needs the fragment's view; with the view gone, this check throws.
                Intrinsics.checkNotNull(view);
                Snackbar.make(view, R.string.feedback_send_error, Snackbar.LENGTH_LONG).show();
            }
            else
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Taken from the navigation component in onCreate; handleIntent throws if it is still null.
     */
    public pf.Router router;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        CacheStore diManager = AppInjector.diManager;
        if (diManager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // Read before super.onCreate; like createPresenter, this throws while diManager is unset.
        router = diManager.navigation.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    /**
     * Factory for the lazy progressDialog: it builds a progress dialog with the sending text, tied
     * to this fragment.
     */
    private final class SendingTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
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
