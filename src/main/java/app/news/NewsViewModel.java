/*
 * Holds the news request handler and paginator; NewsFragment starts requests and
 * NewsResultCallback stores their results, so no logic lives here.
 */
package app.news;

import app.pagination.Paginator;

import app.news2.NewsItem2;

import app.loading.LoadingViewModel;

import app.dispatch.RepoRequestHandler;

public final class NewsViewModel extends LoadingViewModel {
    public final RepoRequestHandler repository;
    public final Paginator<NewsItem2> newsState;

    public NewsViewModel(RepoRequestHandler repository, Paginator<NewsItem2> items) {
        this.repository = repository;
        this.newsState = items;
    }
}
