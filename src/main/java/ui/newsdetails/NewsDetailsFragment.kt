/*
 * Shows one news item. In onCreate the fragment reads the "slug" argument and creates the shared
 * media list. createViewModel then builds a NewsDetailsViewModel from that slug. setupViews starts
 * the view model's loader and sets up the WebView. It then collects two flows from the view
 * model's state: status picks the ViewAnimator child, and data fills the image, title, date, body
 * and an optional gallery. Views are looked up once and cached by id, and the cache is emptied
 * when the view is destroyed, so a recreated view never gets references to old views.
 */
package ui.newsdetails

import ui.binding2.BindingAdapter
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.pagination2.BaseBindingFragment
import com.google.android.material.button.MaterialButton
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.NewsItem
import common.diManager
import app.utils.showChild
import app.config.RegionConfigHolder
import app.binding.NewsImageBindingBase
import app.ext.loadImage
import app.flow.launchWhenStarted
import app.imageviewer.ImageViewerDialog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.map
import app.loading.LoadingViewModel
import app.news.media.NewsMediaList
import repository.WifiRepository
import app.webview.disableScroll as disableOverScroll
import app.utils.setVisible

internal class NewsDetailsFragment : BaseBindingFragment<LoadingViewModel, androidx.databinding.ViewDataBinding>() {

    /**
     * Filled only by findCachedViewById and emptied in onDestroyView. A null result is never
     * stored, so a missing id is looked up again on the next call.
     */
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()


    override fun getLayoutId(): Int = R.layout.fragment_news_details_new
    lateinit var slug: String
    private lateinit var mediaItemViewModel: NewsMediaList
    override fun setupViews() {
        (findCachedViewById(R.id.toolbar) as Toolbar).setTitle(R.string.title_fragment_news_details)
        (findCachedViewById(R.id.btn_retry) as MaterialButton).setOnClickListener {
                (viewModel as NewsDetailsViewModel).retryLoad()
        }

        val newsDetailsViewModel = viewModel as NewsDetailsViewModel
        // This status reaches showChild through the status collector below, so it picks the
        // animator child shown as the load starts.
        newsDetailsViewModel.viewState.mutableStatus.value = 2
        newsDetailsViewModel.newsLoader.load(
                newsDetailsViewModel.viewModelScope,
                newsDetailsViewModel.slug,
                NewsDetailsLoadCallback(newsDetailsViewModel)
        )

        (findCachedViewById(R.id.web_view) as WebView).apply {
            val settings = settings
            // Zoom is turned off. Wide viewport with overview mode fits the page to the screen
            // width, and text autosizing adjusts font size for readability.
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }

        (findCachedViewById(R.id.web_view) as WebView).disableOverScroll()
        (findCachedViewById(R.id.web_view) as WebView).webViewClient =
                NewsDetailsWebViewClient(this)
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        val viewState = (viewModel as NewsDetailsViewModel).viewState

        // Each status value is used as the index of the child to show.
        viewState.status
                .map {
                    (findCachedViewById(R.id.view_animator) as ViewAnimator).showChild(it)
                }.launchWhenStarted(lifecycleScope)
        viewState.data
                .map { newsItem ->
                    newsItem?.let {
                        // A null hideImage counts as showing the image. An image of "" or null
                        // hides the view whatever hideImage says.
                        val isLoadImageNeed = !it.image.isNullOrEmpty() && it.hideImage != true
                        (findCachedViewById(R.id.iv_image) as AppCompatImageView).setVisible(isLoadImageNeed)
                        if (isLoadImageNeed) {
                            (findCachedViewById(R.id.iv_image) as AppCompatImageView).loadImage(it.image!!)
                        }
                        (findCachedViewById(R.id.tv_title) as AppCompatTextView).text = it.name
                        (findCachedViewById(R.id.tv_date) as AppCompatTextView).text =
                                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(it.date)
                        (findCachedViewById(R.id.web_view) as WebView).loadDataWithBaseURL(RegionConfigHolder.getRegionConfig().baseUrl, it.body, null, null, null)
                        // The gallery label and list are hidden or shown together. An empty
                        // gallery hides both.
                        val showGallery = it.gallery.isNotEmpty()
                        (findCachedViewById(R.id.tv_gallery) as AppCompatTextView).setVisible(showGallery)
                        (findCachedViewById(R.id.rv_media) as RecyclerView).setVisible(showGallery)
                        if (showGallery) {
                            // A new adapter is made for each data emission. Every adapter uses the
                            // same mediaItemViewModel, which is created in onCreate, so selection
                            // state is shared across adapters.
                            val adapter = object : BindingAdapter<NewsImageBindingBase, NewsItem.Media>() {
                                override fun getViewModel() = mediaItemViewModel
                                override fun getLayoutId(): Int = R.layout.layout_media_item
                            }
                            (findCachedViewById(R.id.rv_media) as RecyclerView).adapter = adapter
                            // The list is copied, so later changes to the item's gallery do not
                            // reach the adapter.
                            adapter.submitList(ArrayList(it.gallery))
                            // Each data emission with a gallery starts one more collector on the
                            // view's scope. Those collectors end only with the view.
                            adapter.selectedLiveData
                                    .map { item ->
                                        item?.let { media ->
                                                    // The tap is taken, so a new view does not open it again.
                                                    mediaItemViewModel.selectedItem.value = null
                                                    // The viewer reads the image address from the "uri"
                                                    // key. It is shown on the parent fragment manager
                                                    // with no tag.
                                                    val args = Bundle()
                                                    args.putString("uri", media.uri)
                                                    ImageViewerDialog().apply {
                                                        arguments = args
                                                    }.show(parentFragmentManager, null)
                                        }}
                                    .launchWhenStarted(lifecycleScope)
                        }
                    }
                }.launchWhenStarted(lifecycleScope)
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createViewModel(): LoadingViewModel {
        // Only the wifi provider is taken from the app component, wrapped in a WifiRepository for
        // the view model.
        val fragmentAbComponent = diManager.appComponent
        return NewsDetailsViewModel(
                slug,
                WifiRepository(fragmentAbComponent.wifiProvider.get()),
                NewsDetailsMapper()
        )
    }

    // Looks a view up in the fragment's root view and caches it by id.
    fun findCachedViewById(id: Int): View? {
        // A view is returned from the cache only when one was found before. Until then, each call
        // searches the current root view, and it returns null when there is no view yet.
        if (viewCache[id] != null) {
            return viewCache[id]
        } else {
            val result = view?.findViewById<View?>(id)
            return if (result != null) {
                viewCache[id] = result
                result
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        diManager.primaryCache
        mediaItemViewModel = NewsMediaList()
        // The !! throws if the argument is missing. slug must be set here because createViewModel
        // reads it.
        slug = requireArguments().getString("slug")!! // put there by MfcScreen.NewsDetailsNew
        super.onCreate(savedInstanceState)
    }

    override fun clearCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the view is gone, so findCachedViewById searches the new view
        // when one is created.
        clearCache()
    }
}
