package app.image;

import app.imageloader.e;

import logging.RemoteConfigLog;

public final class ImageErrorListener extends e.a_2 {

    public final String url;

    @Override
    public final void a(Exception exception) {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.error(android.support.v4.media.b_2.i("ImageView.loadImage onError ").append(url).toString(), exception);
    }

    public ImageErrorListener(String url) {
        super();
        this.url = url;
    }
}
