/*
 * Base fragment that hosts a WebView inside a subclass layout and switches a ViewAnimator between
 * three children as loading proceeds. onViewCreated creates and configures the WebView, adds it to
 * web_view_container, wires the retry button, calls setupViews and then loadContent. PageClient
 * and ProgressChromeClient report page events back through the shared hasError flag and the view
 * cache. Subclasses supply the layout and the content through getLayoutRes, setupViews and
 * loadContent. onDestroyView clears the cache and destroys the WebView, and the activity is held
 * in portrait while the fragment is resumed.
 */
package app.flow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

import app.browser.BackPressHandler;
import com.sc.mfckomi.R;
import kotlin.jvm.internal.Intrinsics;
import logging.RemoteConfigLog;

import java.util.LinkedHashMap;

public abstract class WebViewFragment extends Fragment implements BackPressHandler {
    public static final int INIT_FLAG;
    /**
     * Set by any load error and cleared only before a load starts, so a page that finishes after
     * an error keeps the error child showing.
     */
    public boolean hasError = false;
    public WebView webView;
    /**
     * Maps view ids to views found in the current view; it is cleared in onDestroyView so views
     * from a destroyed layout are not returned.
     */
    public LinkedHashMap viewCache;

    public final class PageClient extends WebViewClient {
        public PageClient() {
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            String tag = RemoteConfigLog.TAG;
            RemoteConfigLog.log("WebViewFragment onPageFinished " + str);
            // An earlier error wins: a finish callback after onReceivedError must not replace the
            // error child with child 2.
            if (WebViewFragment.this.hasError) {
                return;
            }
            WebView webView2 = WebViewFragment.this.webView;
            WebSettings settings = webView2 == null ? null : webView2.getSettings();
            if (settings != null) {
                // Text zoom is set back to 100 percent after each finished page.
                settings.setTextZoom(100);
            }
            // findCachedView returns null once the view is gone, so a late callback after
            // onDestroyView does nothing.
            ViewAnimator viewAnimator = (ViewAnimator) WebViewFragment.this.findCachedView(R.id.viewAnimator);
            if (viewAnimator == null) {
                return;
            }
            viewAnimator.setDisplayedChild(2);
        }

        @Override
        public final void onReceivedError(WebView webView, int i, String str, String str2) {
            String tag = RemoteConfigLog.TAG;
            RemoteConfigLog.log("WebViewFragment onReceivedError " + i + ' ' + ((Object) str2) + ' ' + ((Object) str));
            WebViewFragment.this.hasError = true;
            ViewAnimator viewAnimator = (ViewAnimator) WebViewFragment.this.findCachedView(R.id.viewAnimator);
            if (viewAnimator == null) {
                return;
            }
            // Child 1 is the one shown on error; retrying goes back to child 0.
            viewAnimator.setDisplayedChild(1);
        }
    }

    public final class ProgressChromeClient extends WebChromeClient {
        public ProgressChromeClient() {
        }

        @Override
        public final void onProgressChanged(WebView webView, int i) {
            ProgressBar progressBar = (ProgressBar) WebViewFragment.this.findCachedView(R.id.horizontalProgressBar);
            if (progressBar != null) {
                // The flag passed is true only while progress is between 1 and 99; at 0 or 100 it
                // is false.
                com.ashokvarma.bottomnavigation.a_2.F(progressBar, 1 <= i && i < 100);
            }
            ProgressBar progressBar2 = (ProgressBar) WebViewFragment.this.findCachedView(R.id.horizontalProgressBar);
            if (progressBar2 == null) {
                return;
            }
            progressBar2.setProgress(i);
        }
    }

    static {
        INIT_FLAG = 0;
    }

    public WebViewFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final boolean handleBackPress() {
        WebView webView = this.webView;
        // Back is consumed only when the WebView has history; returning false lets the host handle
        // it.
        if (webView != null && webView.canGoBack()) {
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.goBack();
            }
            return true;
        }
        return false;
    }

    public View findCachedView(int i) {
        LinkedHashMap viewCache = this.viewCache;
        // On a miss the id is looked up in the current root view. A view that is not found, or a
        // call made while there is no view, returns null and caches nothing.
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    viewCache.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * The layout inflated in onCreateView must contain web_view_container, retry_Button and
     * viewAnimator, since onViewCreated casts them without null checks.
     */
    public abstract int getLayoutRes();

    /**
     * Starts loading into webView; it is called on each view creation and on each retry, after
     * hasError is cleared and child 0 is shown.
     */
    public abstract void loadContent();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(getLayoutRes(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(layoutRes, container, false)");
        return inflate;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new WebView is built for every view creation, and onDestroyView destroys it, so each
        // view has its own instance.
        WebView webView = new WebView(requireContext());
        this.webView = webView;
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom with the display controls off keeps pinch zoom without showing on-screen
        // buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        ((FrameLayout) findCachedView(R.id.web_view_container)).addView(webView);
        ((Button) findCachedView(R.id.retry_Button)).setOnClickListener(v -> { hasError = false; ((ViewAnimator) findCachedView(R.id.viewAnimator)).setDisplayedChild(0); loadContent(); });
        // setupViews runs after the WebView is added and the retry button is wired, but before the
        // first load.
        setupViews(view);
        // The field outlives the view, so it is cleared here; otherwise an error from an earlier
        // view would keep the new page from showing.
        this.hasError = false;
        ((ViewAnimator) findCachedView(R.id.viewAnimator)).setDisplayedChild(0);
        loadContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the old view hierarchy.
        clearViewCache();
        WebView webView = this.webView;
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and the field is set to null
            // so handleBackPress and later callbacks see no WebView.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onPause() {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases the lock set in onResume before the
        // fragment pauses.
        requireActivity().setRequestedOrientation(-1);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 1 is SCREEN_ORIENTATION_PORTRAIT, so the activity stays in portrait while this fragment
        // is resumed.
        requireActivity().setRequestedOrientation(1);
    }

    /**
     * Receives the inflated root view once per view creation, before loadContent is called.
     */
    public abstract void setupViews(View view);
}
