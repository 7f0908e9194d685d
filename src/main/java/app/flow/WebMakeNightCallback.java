/*
 * Receives a string value from a WebView callback and only logs it with a makeNight label.
 */
package app.flow;

import android.webkit.ValueCallback;

import logging.RemoteConfigLog;

public final class WebMakeNightCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("WebView makeNight " + str);
    }
}
