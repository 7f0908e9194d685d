package mvi;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/** A view that draws each state its presenter produces. */
public interface MviView<VS> extends MvpView {
    void render(VS state);
}
