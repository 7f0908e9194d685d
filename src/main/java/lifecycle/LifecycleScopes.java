package lifecycle;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine scopes of lifecycle owners and view models, and small view helpers. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A spinner with the message; it can't be cancelled, its owner dismisses it. */
    public static AlertDialog createProgressDialog(int messageRes, Fragment fragment) {
        Context context = fragment.requireContext();
        return new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
    }

    /** Shows the child with that id and hides the others; null hides them all. */
    public static void showChild(ViewGroup group, Integer childId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setVisibility(childId != null && child.getId() == childId ? View.VISIBLE : View.GONE);
        }
    }

    /** Underlines the text, as on the rows that open something. */
    public static void applyTextStyle(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** 0 removes the drawable. */
    public static void setStartDrawable(TextView view, int drawableRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /** 0 removes the drawable. */
    public static void setEndDrawable(TextView view, int drawableRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }
}
