/*
 * A dialog that routes its content, title, menu and lifecycle calls through a lazily created
 * WindowDelegate, so findViewById, setContentView and addContentView act on the delegate's views.
 * The constructor resolves a zero theme to the context's dialogTheme attribute, stores it on the
 * delegate and calls its onCreate. onCreate later runs the delegate's onPreCreate before the
 * platform onCreate and the delegate's onCreate after it. Key events go through f_2.b, which calls
 * back into superDispatchKeyEvent to reach the platform handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sc.mfckomi.R;

import o0.f_2;

public class ThemedDialog extends Dialog implements ServicesFragment {
    public WindowDelegate delegate;
    /**
     * Built with the field, before the constructor body runs, and keeps this dialog as the owner
     * for the default key dispatch.
     */
    public final KeyDispatchCallback keyCallback = new KeyDispatchCallback((androidx.appcompat.app.b_2) this);

    public ThemedDialog(Context context, int themeResId) {
        // The theme must be resolved before super runs, hence the static helper. The same fallback
        // below makes the delegate store the resolved id rather than 0.
        super(context, resolveThemeId(context, themeResId));
        // First call of getDelegate(), which creates the WindowDelegate here with this dialog's
        // context and window.
        SearchState delegate = getDelegate();
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            themeResId = outValue.resourceId;
        }
        ((WindowDelegate)delegate).themeResId = themeResId;
        delegate.onCreate();
    }

    // A theme id of 0 falls back to the dialogTheme attribute of the context's theme.
    private static int resolveThemeId(Context context, int themeId) {
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            themeId = outValue.resourceId;
        }
        return themeId;
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public final void dismiss() {
        // The delegate is destroyed only after the platform dismiss has finished.
        super.dismiss();
        this.getDelegate().onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return f_2.b(keyCallback, decor, this, event);
    }

    public static final class KeyDispatchCallback implements f_2.a_2 {

        public final ThemedDialog owner;

        public KeyDispatchCallback(androidx.appcompat.app.b_2 dialog) {
            this.owner = (ThemedDialog) dialog;
        }

        @Override
        public final boolean f(KeyEvent keyEvent) {
            return owner.superDispatchKeyEvent(keyEvent);
        }
    }

    /**
     * Calls Dialog.dispatchKeyEvent directly, so the callback reaches the default handling without
     * re-entering the overridden dispatchKeyEvent and f_2.b.
     */
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SearchState delegate = this.getDelegate();
        delegate.onPreCreate();
        super.onCreate(savedInstanceState);
        delegate.onCreate();
    }

    @Override
    public final void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void setContentView(int layoutResID) {
        this.getDelegate().setContentView(layoutResID);
    }

    @Override
    public final void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.getDelegate().setTitle(title);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // Resolves the id to text through the context, so the delegate gets the same title the
        // platform sets.
        this.getDelegate().setTitle(this.getContext().getString(titleId));
    }

    /**
     * The action mode callbacks are accepted and ignored by this dialog.
     */
    @Override
    public final void onActionModeStarted() {}

    @Override
    public final void onActionModeFinished() {}

    @Override
    public final void onActionModeRequested() {}

    /**
     * Created lazily on first use, so the constructor and every later call share one instance. The
     * dialog itself is passed as both of the last two arguments.
     */
    public final SearchState getDelegate() {
        if (this.delegate == null) {
            this.delegate = new WindowDelegate(getContext(), getWindow(), this, this);
        }

        return this.delegate;
    }
}
