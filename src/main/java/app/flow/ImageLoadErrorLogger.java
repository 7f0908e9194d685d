/*
 * Picasso callback that ignores success and, on a failed image load, logs an error naming the url
 * given at construction together with the exception.
 */
package app.flow;

import com.squareup.picasso.Callback;

import logging.RemoteConfigLog;

public final class ImageLoadErrorLogger extends Callback.EmptyCallback {
    public final String url;

    public ImageLoadErrorLogger(String str) {
        this.url = str;
    }

    @Override
    public final void onError(Exception exc) {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.logError(android.support.v4.media.b_2.i("ImageView.loadImage onError ").append(this.url).toString(), exc);
    }
}
