package mvi;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/** A view that draws each state its presenter produces and acts on its one-shot intents. */
public interface MviView<VS> extends MvpView {
    void render(VS state);

    default void handleIntent(ViewIntent intent) {
    }
}
