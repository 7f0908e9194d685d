/*
 * Shows one article. The fragment builds its view model from the key's slug and a repository call,
 * starts the load in setupViews, and renders the results through two flow collectors. The loading
 * flow picks which child of the view animator is shown. The article flow fills the image, the
 * titles, the web body and the media gallery. articleKey must be set before createViewModel and
 * setupViews run.
 */
package app.article

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.Article
import com.sc.mfclocal.model.entity.NewsItem
import app.config.RegionConfigHolder
import app.core.diManager
import app.utils.showChild
import app.ext.loadImage
import app.loading.LoadingViewModel
import app.pagination2.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding2.SelectionState
import app.news.media.NewsMediaList
import app.binding.NewsImageBindingBase
import app.webview.disableScroll
import ui.binding2.BindingAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import usecase.RepositoryCall
import app.utils.setVisible

class ArticleFragment : BaseBindingFragment<LoadingViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_news_details_new

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Read in createViewModel for the slug and in setupViews for showTitle; if either runs while
     * it is unset, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var articleKey: ArticleKey

    /**
     * Suppressed because JavaScript is switched on below for the WebView that shows the article
     * body.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.title_fragment_article)
        requireView().findViewById<AppCompatTextView>(R.id.tv_date).setVisible(false)
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).setVisible(articleKey.showTitle)
        // The cast holds because createViewModel always returns an ArticleLoadRequest. Retry goes
        // through perform(), while the first load below calls the repository directly with its own
        // callback.
        requireView().findViewById<MaterialButton>(R.id.btn_retry).setOnClickListener { (viewModel as ArticleLoadRequest).perform() }

        val request = viewModel as ArticleLoadRequest
        request.state.loadingState.value = 2
        // The call runs in the request's own viewModelScope, so it is tied to the view model
        // rather than to this view.
        request.repository.execute(request.viewModelScope, request.articleSlug, ArticleResultCallback(request))

        // A wide viewport with overview mode fits the page width to the screen, and
        // TEXT_AUTOSIZING enlarges text for reading. Zoom stays available through the built-in
        // controls.
        val webSettings = requireView().findViewById<WebView>(R.id.web_view).settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        requireView().findViewById<WebView>(R.id.web_view).disableScroll()
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = ArticleWebViewClient(this)

        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // launchIn collects each flow and drops its Unit values; all of the work happens in the
        // emitters' side effects on the views.
        ViewAnimatorCollector((viewModel as ArticleLoadRequest).state.loadingFlow, this).launchIn(lifecycleScope)
        ArticleBodyCollector((viewModel as ArticleLoadRequest).state.articleFlow, this).launchIn(lifecycleScope)
    }

    override fun createViewModel(): LoadingViewModel {
        val articleComponent = diManager.appComponent
        return ArticleLoadRequest(
            articleKey.articleSlug,
            RepositoryCall(articleComponent.newsRepositoryProvider.get()),
            ArticleViewModel()
        )
    }

    lateinit var mediaItemViewModel: NewsMediaList

    override fun onCreate(savedInstanceState: Bundle?) {
        // requires the DI graph to be initialised
        diManager.appComponent
        // Set in onCreate, so it exists before the view and the collectors that build
        // MediaAdapters are created.
        mediaItemViewModel = NewsMediaList()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A new adapter is made for each non-null article, and all of them read the fragment's single
     * mediaItemViewModel.
     */
    class MediaAdapter(private val host: ArticleFragment) : BindingAdapter<NewsImageBindingBase, NewsItem.Media>() {
        override fun getLayoutId(): Int = R.layout.layout_media_item
        override fun getViewModel(): SelectionState<NewsItem.Media> = host.mediaItemViewModel
    }

    /**
     * Emits Unit once a non-null article has been drawn, and null for a null article, which leaves
     * the views as they were.
     */
    class ArticleBodyCollector(private val upstream: Flow<Article?>, private val host: ArticleFragment): Flow<Unit?> {
        override suspend fun collect(downstream: FlowCollector<Unit?>) {
            upstream.collect(Emitter(downstream, host))
        }

        class Emitter(private val downstream: FlowCollector<Unit?>, private val host: ArticleFragment): FlowCollector<Article?> {
            override suspend fun emit(value: Article?) {
                if(value != null) {
                    val imageUrl = value.image
                    // A null or empty image URL hides iv_image and skips loading, so the !! below
                    // only runs on a non-empty string.
                    val hasImage = !imageUrl.isNullOrEmpty()
                    host.requireView().findViewById<AppCompatImageView>(R.id.iv_image).setVisible(hasImage)
                    if(hasImage) {
                        host.requireView().findViewById<AppCompatImageView>(R.id.iv_image).loadImage(imageUrl!!)
                    }
                    host.requireView().findViewById<Toolbar>(R.id.toolbar).title = value.name
                    host.requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = value.name
                    // Relative links in the body resolve against the region's base URL, and a null
                    // MIME type makes WebView treat the data as text/html.
                    host.requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(
                        RegionConfigHolder.getRegionConfig().getBaseUrl(),
                        value.body,
                        null,
                        null,
                        null
                    )

                    // For example, an empty gallery hides both the label and the list and sets no
                    // adapter, while three items show both and submit a copy of those three.
                    val hasGallery = value.gallery.isNotEmpty()
                    host.requireView().findViewById<AppCompatTextView>(R.id.tv_gallery).setVisible(hasGallery)
                    host.requireView().findViewById<RecyclerView>(R.id.rv_media).setVisible(hasGallery)
                    if(hasGallery) {
                        MediaAdapter(host).also {
                            host.requireView().findViewById<RecyclerView>(R.id.rv_media).adapter = it
                        }.submitList(ArrayList(value.gallery))
                    }
                    downstream.emit(Unit)
                } else {
                    downstream.emit(null)
                }

            }
        }
    }

    class ViewAnimatorCollector(private val upstream: Flow<Int>, private val host: ArticleFragment): Flow<Unit> {
        override suspend fun collect(downstream: FlowCollector<Unit>) {
            upstream.collect(Emitter(downstream, host))
        }

        class Emitter(private val downstream: FlowCollector<Unit>, private val host: ArticleFragment): FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // The animator is looked up again for each value, and the value goes straight to
                // showChild as the child selector.
                val viewAnimator = host.requireView().findViewById<ViewAnimator>(R.id.view_animator)
                viewAnimator.showChild(value)
                downstream.emit(Unit)
            }
        }
    }

    /** The view with this id in the fragment's view, or null without a view. */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = view?.findViewById(id)
}
