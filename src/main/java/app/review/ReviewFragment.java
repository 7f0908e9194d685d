/*
 * Drives the review form screen as an MVI view. It exposes user input as observables for
 * ReviewViewModel, renders each ReviewState back into the inputs, and reacts to send results.
 * onCreate resolves the router and onViewCreated creates the three field binders, and both must
 * run before the streams or handleIntent use them. Views are found through a per-instance cache
 * that onDestroyView empties, and the progress dialog is created lazily and shown or hidden from
 * state.progress.
 */
package app.review;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.TitleHost;
import app.data.AppComponent;
import app.data.AppGraph;
import app.data.FilialMapper;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.ReviewDraft;

import io.reactivex.Observable;
import com.jakewharton.rxbinding3.view.RxView;

import inputs.AgreeChangeMapper;
import inputs.CheckBoxBinder;
import app.flow.TextInputBinder;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lifecycle.LifecycleScopes;

import logging.RemoteConfigLog;

import mvi.BaseFragment;
import mvi.ViewIntent;

import norbeza.NorbeZaResultMapper;

import pf.Router;

import recycler.BaseAdapter;

import repository.ReviewRepositories;

public final class ReviewFragment extends BaseFragment<ReviewState> implements ReviewView {

    public static final int FLAG = 0;

    /**
     * Maps view ids to found views. findCachedView fills it and clearCachedViews empties it.
     */
    public LinkedHashMap viewCache;
    public final ReviewPageAdapter pagesAdapter;
    /**
     * Built by ReviewSendingText on the first getValue. Both render and onDestroyView read it.
     */
    public final Lazy progressDialog;
    /**
     * Set in onCreate from the DI navigation graph. handleIntent throws if it is still unset.
     */
    public Router router;
    /**
     * The three binders are assigned in onViewCreated. Each accessor below throws
     * UninitializedPropertyAccessException if it is used earlier.
     */
    public CheckBoxBinder agreeCheckBox;
    public TextInputBinder emailEditText;
    public TextInputBinder messageEditText;

    @Override
    public final void handleIntent(ViewIntent event) {
        ReviewSendResult sendResult;

        // Only ReviewSendResult intents are handled; other intents have no effect. Success sets
        // the title on the host activity, which must implement TitleHost, and then exits the
        // router. Failure shows a long snackbar, and any other ReviewSendResult subclass throws
        // NoWhenBranchMatchedException.
        if (event instanceof ReviewSendResult) {
            sendResult = (ReviewSendResult)event;
            if (Intrinsics.areEqual(sendResult, ReviewSendResult.SendSucceeded.INSTANCE)) {
                ((TitleHost)this.requireActivity()).setTitle(this.getString(R.string.review_send_success));
                Router router = this.router;
                if (router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }

                router.exit();
            } else {
                if (!Intrinsics.areEqual(sendResult, ReviewSendResult.SendFailed.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }

                View rootView = this.getView();
                // getView must be non-null, so a failure result that arrives after the view is
                // gone throws here.
                Intrinsics.checkNotNull(rootView);
                Snackbar.make(rootView, R.string.review_send_error, Snackbar.LENGTH_LONG).show();
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is inflated and null is returned.
        return container != null
                ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_review, false) : null;
    }

    @Override
    public final void onDestroyView() {
        // Hides the progress dialog before the view goes away. If the dialog was never needed,
        // this call creates it first through the lazy value.
        FilialMapper.showDialog((androidx.appcompat.app.AlertDialog) this.progressDialog.getValue(), false,
                this.requireContext());
        super.onDestroyView();
        // Cached views belong to the old hierarchy, so they are dropped.
        this.clearCachedViews();
    }

    /**
     * Заполняет поля ввода из черновика и показывает прогресс отправки в диалоге.
     */
    @Override
    public final void render(ReviewState viewState) {

        ReviewState state = (ReviewState) viewState;
        super.render(state);
        ReviewDraft draft = state.draft;
        // Pages are submitted only for the first state that carries a draft, that is, when
        // lastState had none. Later renders leave the list the user is editing alone.
        if (draft != null) {
            ReviewState lastState = (ReviewState) this.lastState;
            if ((lastState != null ? lastState.draft : null) == null) {
                ReviewPageAdapter pagesAdapter = this.pagesAdapter;
                pagesAdapter.submit(new BaseAdapter.Items<>(draft.getPagesTexts(), null));
            }
        }

        // Everything below is skipped while the draft is null, which is the case for
        // ReviewViewModel's initial state.
        if (state.draft != null) {
            TextInputEditText fioEditText = (TextInputEditText)findCachedView(R.id.fio_EditText);
            // The name field is set on every render, unlike the email and message fields.
            fioEditText.setText(state.draft.getFio());

            Object previousState;
            String text;
            ReviewDraft currentDraft;

            previousState = this.lastState;
            currentDraft = ((ReviewState)this.getViewState()).draft;

            text = currentDraft != null ? currentDraft.getEmail() : null;
            // Поле обновляется только при смене значения, чтобы не сбивать ввод
            if (previousState == null) {
                TextInputBinder emailBinder = this.emailEditText;
                if (emailBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emailEditText");
                    throw null;
                }

                if (text == null) {
                    text = "";
                }

                emailBinder.setText(text);
            } else {
                ReviewDraft previousDraft = ((ReviewState)previousState).draft;
                // This compares references, so the field is rewritten whenever the email is a
                // different String object than in the previous state. Null is written as empty
                // text.
                if (text != (previousDraft != null ? previousDraft.getEmail() : null)) {
                    TextInputBinder emailBinder = this.emailEditText;
                    if (emailBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailEditText");
                        throw null;
                    }

                    text = text == null ? "" : text;
                    emailBinder.setText(text);
                }
            }

            ((TextInputLayout)findCachedView(R.id.email_TextInputLayout)).setErrorEnabled(!state.draft.isEmailValid());
            TextInputLayout emailLayout = ((TextInputLayout)findCachedView(R.id.email_TextInputLayout));
            // The error flag and the message follow isEmailValid together. A valid email sets the
            // error text to null.
            if (!state.draft.isEmailValid()) {
                text = this.getResources().getString(R.string.review_email_invalid);
            } else {
                text = null;
            }

            emailLayout.setError(text);
            // The message field follows the same first-render and changed-value rule as the email
            // field.
            previousState = this.lastState;
            currentDraft = ((ReviewState)this.getViewState()).draft;
            text = currentDraft != null ? currentDraft.getMessage() : null;

            if (previousState == null) {
                TextInputBinder messageBinder = this.messageEditText;
                if (messageBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                    throw null;
                }

                text = text == null ? "" : text;
                messageBinder.setText(text);
            } else {
                currentDraft = ((ReviewState)previousState).draft;
                if (text != (currentDraft != null ? currentDraft.getMessage() : null)) {
                    TextInputBinder messageBinder = this.messageEditText;
                    if (messageBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                        throw null;
                    }

                    text = text == null ? "" : text;
                    messageBinder.setText(text);
                }
            }

            CheckBoxBinder agreeBinder = this.agreeCheckBox;
            if (agreeBinder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("agreeCheckBox");
                throw null;
            }

            // Программная отметка не должна порождать событие изменения
            boolean agree = state.draft.getAgree();
            agreeBinder.emitChanges = false;
            agreeBinder.checkBox.setChecked(agree);
            agreeBinder.emitChanges = true;
            ((Button)this.findCachedView(R.id.send_Button)).setEnabled(state.draft.isValid());
            // The send button is enabled from draft.isValid on the line above. The dialog follows
            // state.progress, which reduce sets true on Sending and false on NotSending or
            // Dismissed.
            FilialMapper.showDialog((androidx.appcompat.app.AlertDialog) this.progressDialog.getValue(), state.progress,
                    this.requireContext());
        }
    }

    /**
     * Настраивает список страниц, поля ввода и чекбокс согласия.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar)findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_review);
        ((RecyclerView)findCachedView(R.id.pages_RecyclerView)).setAdapter(pagesAdapter);

        // The binders for message, email and agreement are assigned before super.onViewCreated is
        // called.
        TextInputEditText textInputEditText = (TextInputEditText)findCachedView(R.id.message_EditText);
        messageEditText = new TextInputBinder(textInputEditText);
        textInputEditText = (TextInputEditText)findCachedView(R.id.email_EditText);
        emailEditText = new TextInputBinder(textInputEditText);
        CheckBox agreeBox = (CheckBox)this.findCachedView(R.id.agree_CheckBox);
        agreeCheckBox = new CheckBoxBinder(agreeBox);
        // Returns the same cached view that backs messageEditText.
        TextInputEditText messageInput = (TextInputEditText)findCachedView(R.id.message_EditText);
        // Отладочные команды: записать тестовую ошибку в лог или уронить приложение
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Only an exact match of the whole field text triggers either branch. The first
                // branch logs a RuntimeException through RemoteConfigLog, and the second throws it
                // from the text callback.
                if (Intrinsics.areEqual(text, "log error 1918")) {
                    String tag = RemoteConfigLog.TAG;
                    RemoteConfigLog.log("log error 1918", new RuntimeException("log error 1918"));
                } else if (Intrinsics.areEqual(text, "make error 1918")) {
                    throw new RuntimeException("make error 1918");
                }

            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        // Snaps the checkbox drawable to its current checked state without animation.
        super.onResume();
        ((CheckBox)this.findCachedView(R.id.agree_CheckBox)).jumpDrawablesToCurrentState();
    }

    @Override
    public final MviPresenter createPresenter() {
        // Throws if FilialMapper.diManager is not set. The presenter gets ReviewRepositories built
        // from the review scope's API and store providers, plus the UI scheduler provider.
        app.data.CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }

        AppGraph.ReviewScope reviewScope = diManager.reviewScope;
        return new ReviewViewModel(
                new ReviewRepositories(reviewScope.graph.reviewApiProvider.get(), reviewScope.graph.reviewStoreProvider.get()),
                reviewScope.graph.uiSchedulerProvider.get());
    }

    @Override
    public final void clearCachedViews() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. A miss is
     * not cached, and null comes back when there is no view yet or no such id; callers cast and
     * dereference the result directly.
     */
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    /**
     * Нажатия на кнопку отправки.
     */
    @Override
    public final Observable sendButtonState() {
        // Each click on the send button becomes one emission, mapped by NorbeZaResultMapper with
        // code 9.
        Button sendButton = (Button)this.findCachedView(R.id.send_Button);
        Observable clicks = RxView.clicks(sendButton);
        NorbeZaResultMapper mapper = new NorbeZaResultMapper(9);
        return clicks.map(mapper);
    }

    @Override
    public final Observable pagesChanges() {
        // This is a PublishSubject, so page edits made before subscription are not replayed.
        return pagesAdapter.pageSubject;
    }

    /**
     * Изменения отметки чекбокса согласия.
     */
    @Override
    public final Observable agreeChanges() {
        CheckBoxBinder agreeBinder = this.agreeCheckBox;
        if (agreeBinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeCheckBox");
            throw null;
        }

        CheckBox checkBox = agreeBinder.checkBox;
        com.jakewharton.rxbinding3.InitialValueObservable checkedChanges = com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(checkBox);
        // Drops the value emitted at subscription, leaving only real toggles. The
        // AgreeChangeMapper filter gets the same binder whose emitChanges render switches off.
        Observable skipInitial = checkedChanges.skipInitialValue();
        AgreeChangeMapper filter = new AgreeChangeMapper(agreeBinder);
        return skipInitial.filter(filter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        app.data.CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // The router is resolved before super.onCreate is called.
        router = diManager.navigation.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Observable emailChanges() {
        TextInputBinder binder = this.emailEditText;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailEditText");
            throw null;
        }

        // Email text changes from the binder. This throws if onViewCreated has not run.
        return binder.textChanges();
    }

    /**
     * Изменения в поле ввода текста сообщения.
     */
    @Override
    public final Observable messageChanges() {

        TextInputBinder messageEditText = this.messageEditText;
        if (messageEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
            throw null;
        }

        // Message text changes from the binder. This throws if onViewCreated has not run.
        return messageEditText.textChanges();
    }

    @Override
    public final Observable intents() {
        // Emits one bare Object and completes. ReviewView.getDraftIntent returns this stream.
        return Observable.just(new Object());
    }

    public ReviewFragment() {
        super();
        this.viewCache = new LinkedHashMap();
        this.pagesAdapter = new ReviewPageAdapter();

        // Wraps ReviewSendingText in a lazy value, so the constructor creates no dialog.
        this.progressDialog = util.FlowUtils.lazy(new ReviewFragment.ReviewSendingText());
    }

    final class ReviewSendingText extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // Builds the progress dialog with the review_sending text for this fragment.
            return LifecycleScopes.createProgressDialog(R.string.review_sending, ReviewFragment.this);
        }

        public ReviewSendingText() {
            super(0);
        }
    }
}
