/*
 * Receives a string value from a WebView callback and only logs it with a correctStyles label.
 */
package app.flow;

import android.webkit.ValueCallback;

import logging.RemoteConfigLog;

public final class WebStyleCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("WebView correctStyles " + str);
    }
}
