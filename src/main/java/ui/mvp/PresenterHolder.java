/*
 * Keeps an untyped ArrayMap of presenters and a mutable box that holds one MviPresenter.
 */
package ui.mvp;

import androidx.collection.ArrayMap;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;

public final class PresenterHolder {
    public final ArrayMap presenters = new ArrayMap<>();

    public static final class PresenterRef {
        public MviPresenter presenter;
    }
}
