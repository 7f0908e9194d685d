/*
 * Holds the current article as a mutable flow, written by ArticleResultCallback, and exposes it
 * read-only as articleFlow for observers.
 */
package app.article;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.base.BaseViewModel;

public final class ArticleViewModel extends BaseViewModel {
    public final MutableStateFlow<com.sc.mfclocal.model.entity.Article> article = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final kotlinx.coroutines.flow.StateFlow<com.sc.mfclocal.model.entity.Article> articleFlow = FlowKt.asStateFlow(article);
}
