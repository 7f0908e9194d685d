package ui.newsdetails

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Links in the news body open in another app, never in the screen's WebView. */
internal class NewsDetailsWebViewClient(private val fragment: NewsDetailsFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) fragment.startActivity(intent)
        return true
    }
}
