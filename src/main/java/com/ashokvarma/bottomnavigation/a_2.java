package com.ashokvarma.bottomnavigation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.core.content.res.ResourcesCompat;

import app.loadrefresh.LRModel;
import app.loadrefresh.StateProvider;
import app.utils.Views;

import java.util.Date;

/** View, resource and date helpers the release build merged into one class. */
public final class a_2 {
    private a_2() {
    }

    public static void F(View view, boolean visible) {
        Views.setVisible(view, visible);
    }

    public static void G(ViewAnimator animator, int index) {
        Views.showChild(animator, index);
    }

    public static View w(ViewGroup parent, int layoutRes, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attach);
    }

    public static int p(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }

    public static Drawable s(Resources resources, int drawableRes) {
        return ResourcesCompat.getDrawable(resources, drawableRes, null);
    }

    /** dp to whole pixels, rounded. */
    public static int L(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /** The view state with its load/refresh status replaced by model. */
    @SuppressWarnings("unchecked")
    public static <VS extends StateProvider> VS k(VS state, LRModel model) {
        return (VS) state.withState(model);
    }

    /** The moment the given number of minutes before date (a reminder before a visit). */
    public static Date A(Date date, int minutes) {
        return new Date(date.getTime() - minutes * 60_000L);
    }
}
