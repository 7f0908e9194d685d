package app.article;

import app.loading.LoadingViewModel;

import ee.i_2;

import usecase.RepositoryCall;

/**
 * Carries the slug, the repository and the ViewModel that ArticleResultCallback writes into.
 */
public final class ArticleLoadRequest extends LoadingViewModel {
    public final String articleSlug;
    public final RepositoryCall repository;
    public final ArticleViewModel viewModel;

    public ArticleLoadRequest(String articleSlug, RepositoryCall repository, ArticleViewModel viewModel) {
        i_2.e(articleSlug, "articleSlug");
        this.articleSlug = articleSlug;
        this.repository = repository;
        this.viewModel = viewModel;
    }
}
