/*
 * Finishes a news page request: on success the list is appended to the view model's paginator
 * unchanged and stopped is lowered; on error only stopped is lowered, so a later refresh can try
 * again.
 */
package app.news;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import callback.ResultCallback;

import errors.ErrorResult;

import java.util.List;

public final class NewsResultCallback implements ResultCallback {
    public final NewsViewModel presenter;

    @Override
    public final void onSuccess(Object o) {
        List result = (List)o;
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("Logs", "news = " + result);
        presenter.newsState.addPage(result);
        presenter.newsState.stopped = false;
    }

    @Override
    public final void onError(ErrorResult error) {
        presenter.newsState.stopped = false;
    }
    public NewsResultCallback(NewsViewModel presenter) {
        this.presenter = presenter;
    }
}
