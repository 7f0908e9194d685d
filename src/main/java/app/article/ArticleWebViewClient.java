/*
 * Drives the ArticleFragment's web view: after a page finishes, it resizes and shows that view,
 * and it sends every link navigation to an outside activity instead of loading it in place.
 */
package app.article;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sc.mfckomi.R;

public final class ArticleWebViewClient extends WebViewClient {
    public final ArticleFragment host;

    public ArticleWebViewClient(ArticleFragment articleFragment) {
        host = articleFragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebView layout = (WebView) host._$_findCachedViewById(R.id.web_view);
        // The height is adjusted before the view is made visible; both steps are skipped when the
        // fragment has no web view.
        if (layout != null) {
            app.webview.WebViewsKt.adjustHeight(layout);
        }
        WebView webView = (WebView) host._$_findCachedViewById(R.id.web_view);
        if (webView != null) {
            app.utils.Views.setVisible(webView, true);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // With no resolving activity the intent is dropped, so startActivity never throws
            // ActivityNotFoundException here.
            if (host.requireContext().getPackageManager().resolveActivity(intent, 0) != null) {
                host.startActivity(intent);
            }
        }
        // Returning true keeps the web view from loading the URL itself, even when nothing was
        // launched.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        String stringUrl;
        // A null request or a null URL becomes a null string, which the other overload ignores
        // while still returning true.
        if (!(webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null)) {
            stringUrl = uri.toString();
        } else {
            stringUrl = null;
        }
        shouldOverrideUrlLoading(webView, stringUrl);
        return true;
    }
}
