/*
 * Reloads one article: perform sets the loading state, then asks the repository for the slug, and
 * an ArticleResultCallback built on this request writes the outcome back.
 */
package app.article;

import app.loading.LoadingViewModel;


import usecase.RepositoryCall;

public final class ArticleLoadRequest extends LoadingViewModel {
    public final String articleSlug;
    public final RepositoryCall repository;
    public final ArticleViewModel viewModel;
    public final ArticleViewModel state;

    public ArticleLoadRequest(String articleSlug, RepositoryCall repository, ArticleViewModel viewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleSlug, "articleSlug");
        this.articleSlug = articleSlug;
        this.repository = repository;
        this.viewModel = viewModel;
        // state and viewModel are the same object.
        this.state = viewModel;
    }

    /** Shows the loading child and loads the article again. */
    public final void perform() {
        // ArticleResultCallback later replaces 2 with 0 on success or 1 on error.
        state.loadState.setValue(2);
        // The scope is this request's own view model scope, not the scope of the ArticleViewModel
        // it updates.
        repository.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(this), articleSlug, new ArticleResultCallback(this));
    }
}
