package app.article;

import oe.n_2;
import oe.s_2;

import ui.base.BaseViewModel;

public final class ArticleViewModel extends BaseViewModel {
    /**
     * article starts as null, and articleFlow wraps that same state.
     */
    public final s_2 article = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final n_2 articleFlow = new n_2<>(article);
}
