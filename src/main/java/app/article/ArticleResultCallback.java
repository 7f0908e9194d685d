/*
 * Publishes a repository outcome to the requesting ArticleViewModel: the article plus state 0 on
 * success, state 1 on error.
 */
package app.article;

import android.util.Log;

import com.sc.mfclocal.model.entity.Article;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorResult;

public final class ArticleResultCallback implements ResultCallback {
    public final ArticleLoadRequest request;

    public ArticleResultCallback(ArticleLoadRequest articleLoadRequest) {
        request = articleLoadRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        Article result = (Article) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("Logs", "article = " + result);
        ArticleViewModel viewModel = request.viewModel;
        // The article is set before the state turns 0, so a reaction to 0 already sees it; onError
        // leaves the old article in place.
        viewModel.article.setValue(result);
        viewModel.loadState.setValue(0);
    }

    @Override
    public final void onError(ErrorResult errorResult) {
        request.viewModel.loadState.setValue(1);
    }
}
