package ui.mvp;

import collection.CompactMap;

import app.mvi.MviPresenter;

/**
 * Keeps presenters in a CompactMap; PresenterRef is a single mutable presenter slot.
 */
public final class PresenterHolder {
    public final CompactMap presenters = new CompactMap<>();

    public static final class PresenterRef {
        public MviPresenter presenter;
    }
}
