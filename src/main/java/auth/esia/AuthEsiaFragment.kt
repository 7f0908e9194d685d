/*
 * Runs a web-based sign-in inside the fragment. The view model's repository is asked for data with
 * a UrlCallback. When urlLiveData then emits a redirect prefix and a login URL, a fresh WebView is
 * built, cookies are cleared and the login page is loaded. AuthWebViewClient watches each
 * navigation, turns the matching redirect's query parameters into a map and passes it to
 * urlRepository.saveToken with a TokenCallback. The state flows drive the loading dialog, the
 * animator step, the move to the PIN screen and error handling. The webView field is shared by the
 * collectors, the client callbacks and releaseWebView, which runs before each new web view is made
 * and when the view is destroyed.
 */
package auth.esia

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.browser.BackPressHandler
import app.browser.TitleHost
import app.data.FilialMapper
import app.utils.setVisible
import app.utils.showChild
import app.data.showDialog
import lifecycle.LifecycleScopes
import app.drawer.MainViewModel
import app.pagination2.BaseFragment
import app.viewmodel.Dependencies
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import com.sc.mfckomi.R
import data.error.ErrorResponse.ErrorType
import data.repository.AuthStateRepository
import data.repository.EsiaRepository
import mkgu.SaveMkguFormUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class AuthEsiaFragment : BaseFragment<Dependencies>(), BackPressHandler {

    override fun getLayoutId(): Int = R.layout.fragment_auth_esia_new

    /**
     * Assigned in onCreate, so it is ready before any collector started in setupViews can call
     * newRootScreen.
     */
    lateinit var router: pf.Router

    /**
     * Holds the single login web view while one is attached, or null otherwise; releaseWebView is
     * the only place that clears it.
     */
    private var webView: WebView? = null

    /**
     * Created on first use, either in the loading collector or in onDestroyView.
     */
    private val loadingDialog by lazy {
        LifecycleScopes.createProgressDialog(R.string.auth_esia_logging, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = FilialMapper.diManager.primaryCache.routerProvider.get()
    }

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        with(viewModel as AuthEsiaViewModel) {
            // Runs in the view model's scope, so the request is not cancelled with the view; each
            // new view starts another request.
            repository.getUser(
                coroutineScope = viewModelScope,
                params = null,
                callback = UrlCallback(this)
            )
            requireView().findViewById<Button>(R.id.btn_retry).setOnClickListener {
                repository.getUser(
                    coroutineScope = viewModelScope,
                    params = null,
                    callback = UrlCallback(this)
                )
            }
            with(state) {
                // map is used only for its side effect, and launchIn does the collecting. True
                // shows the dialog and hides the web container, false does the reverse.
                loadingLiveData.map {
                    loadingDialog.showDialog(it, requireContext())
                    requireView().findViewById<FrameLayout>(R.id.web_view_container)
                        .setVisible(!it)
                }.launchIn(lifecycleScope)
                urlLiveData.map { event ->
                    event?.take()?.let { (successRedirectUrl, authUrl) ->
                        releaseWebView()
                        // Built on the application context, so the web view keeps no reference to
                        // the activity.
                        val webView = WebView(requireContext().applicationContext).also { webView = it }
                        webView.apply {
                            // Page text stays at 100% whatever the system font scale. Pinch zoom
                            // is allowed, but the on-screen zoom buttons are hidden.
                            settings.textZoom = 100
                            settings.javaScriptEnabled = true
                            settings.builtInZoomControls = true
                            settings.displayZoomControls = false
                            settings.loadWithOverviewMode = true
                            webViewClient = AuthWebViewClient(successRedirectUrl)
                            webChromeClient = WebProgressChromeClient()
                        }
                        requireView().findViewById<FrameLayout>(R.id.web_view_container)
                            .addView(webView)
                        // Start the login page without cookies left from an earlier session
                        CookieManager.getInstance().removeAllCookies {
                            // Reads the field rather than the local, so nothing loads if the view
                            // was released before the cookie removal finished.
                            this@AuthEsiaFragment.webView?.loadUrl(authUrl)
                        }
                    }
                }.launchIn(lifecycleScope)
                signedInLiveData.map {
                    // Once signed in, the logout state is refreshed from the stored user info before
                    // moving to the PIN screen.
                    if (it) {
                        // Assumes the host activity is a MainActivity; any other host throws
                        // ClassCastException here.
                        with((activity as MainActivity).viewModel as MainViewModel) {
                            authState.logoutState.value = userSettings.getUserInfo()
                        }
                        // Replaces the whole back stack with the PIN screen, so back does not
                        // return to the login page.
                        router.newRootScreen(MfcScreen.AuthPin.INSTANCE)
                    }
                }.launchIn(lifecycleScope)
                stepLiveData.map {
                    // The emitted value is a child index. The web client also sets indexes 1 and 2
                    // directly, without going through the state.
                    requireView().findViewById<ViewAnimator>(R.id.view_animator_esia).showChild(it)
                }.launchIn(lifecycleScope)
                tokenLiveData.map { event ->
                    event?.take()?.let { errorBody ->
                        when (errorBody.first) {
                            ErrorType.DataNotFound -> ErrorSnackBar().show(parentFragmentManager, null)
                            ErrorType.NeedUpdateService -> ServicesFragment().show(parentFragmentManager, null)
                            else -> (requireActivity() as TitleHost).setTitle(
                                getString(R.string.auth_esia_logging_error)
                            )
                        }
                        errorBody.second?.let { url ->
                            CookieManager.getInstance().removeAllCookies {
                                // If no web view is attached at this point, the reload is skipped.
                                webView?.loadUrl(url)
                            }
                        }
                    }
                }.launchIn(lifecycleScope)
            }
        }
    }

    override fun createViewModel(): Dependencies {
        val mapper = FilialMapper.diManager
        return AuthEsiaViewModel(
            repository = EsiaRepository(mapper.useCasesModule.provideGetUrlEsiaUseCase()),
            urlRepository = AuthStateRepository(
                esiaRepository = mapper.useCasesModule.provideGetUrlEsiaUseCase(),
                ssoEsiaUseCase = mapper.useCasesModule.provideGetSsoEsiaUseCase(),
                saveTokenUseCase = mapper.useCasesModule.provideSaveCasUserIdUseCase(),
                sessionSource = mapper.useCasesModule.provideGetSessionSourceUseCase()
            ),
            tokenRepository = SaveMkguFormUseCase(
                mapper.useCasesModule.provideGetSessionSourceUseCase()
            ),
            state = AuthStateHolder()
        )
    }

    inner class AuthWebViewClient(private val successRedirectUrl: String) : WebViewClient() {

        // Catches the redirect back from the login page and passes its query parameters on
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // This is a prefix test, so any query suffix still matches. For example, a request of
            // the prefix followed by ?code=a&state=b yields the map {code=a, state=b}.
            return if (request != null && request.url.toString().startsWith(successRedirectUrl)) {
                val map = request.url.run {
                    // When a name repeats in the query, only its first value is kept, because
                    // getQueryParameter returns the first one.
                    queryParameterNames
                        .map { name -> Pair(name, getQueryParameter(name)) }
                        .toMap()
                }
                with(viewModel as AuthEsiaViewModel) {
                    // Shows the loading state before the token call, which also hides the web
                    // container.
                    state.loadingState.value = true
                    urlRepository.saveToken(
                        coroutineScope = viewModelScope,
                        params = map,
                        callback = TokenCallback(this)
                    )
                }
                // Returning true stops the web view from loading the redirect target itself.
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs for every finished page, and switches to the page step even after an error step
            // if a later load completes.
            this@AuthEsiaFragment.view?.findViewById<ViewAnimator>(R.id.view_animator_esia)?.showChild(2)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // This older overload only reports failures of the main page, so a failing image or
            // script does not switch to the error step.
            this@AuthEsiaFragment.view?.findViewById<ViewAnimator>(R.id.view_animator_esia)?.showChild(1)
        }
    }

    inner class WebProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The bar shows only for progress 1 to 99. At 0 or 100 it is hidden, though its value
            // is still set.
            this@AuthEsiaFragment.view?.findViewById<ProgressBar>(R.id.pb_horizontal)?.setVisible(
                newProgress in 1 until 100
            )
            this@AuthEsiaFragment.view?.findViewById<ProgressBar>(R.id.pb_horizontal)?.progress = newProgress
        }
    }

    override fun onDestroyView() {
        // Dismisses the dialog while the context is still available.
        loadingDialog.showDialog(false, requireContext())
        // Runs before super, so requireView inside releaseWebView still finds the container.
        releaseWebView()
        super.onDestroyView()
    }

    // Takes the login page's web view out of its container and destroys it (a retry builds a new one).
    private fun releaseWebView() {
        webView?.let {
            requireView().findViewById<FrameLayout>(R.id.web_view_container).removeView(it)
            it.destroy()
        }
        // Cleared even when no web view existed, so later callbacks that read the field see null.
        webView = null
    }

    override fun handleBackPress(): Boolean {
        return false
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
