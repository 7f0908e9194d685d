package testsupport

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

private val http = OkHttpClient.Builder().followRedirects(false).build()

/** The web view's part of the portal login: asks the page the app loaded for its redirect and hands that to the app's client. */
fun handPortalRedirect(web: WebView) {
    val done = http.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(done)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}
