/*
 * Picasso callback that does nothing on success and, on failure, sends the failed URL and the
 * exception to the remote-config error log.
 */
package app.image;

import com.squareup.picasso.Callback;

import logging.RemoteConfigLog;

public final class ImageErrorListener extends Callback.EmptyCallback {

    public final String url;

    @Override
    public final void onError(Exception exception) {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.error(android.support.v4.media.b_2.i("ImageView.loadImage onError ").append(url).toString(), exception);
    }

    public ImageErrorListener(String url) {
        super();
        this.url = url;
    }
}
