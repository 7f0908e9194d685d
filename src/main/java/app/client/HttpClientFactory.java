package app.client;

import okhttp3.OkHttpClient;

/** Builds the one OkHttpClient that every Retrofit factory derives its own client from. */
public final class HttpClientFactory {
    public static OkHttpClient create() {
        return new OkHttpClient();
    }
}
