/*
 * Runs once, just before the next draw, to hand the query field to the host and start a circular
 * reveal of the search layout. The context must implement KeyboardManager, or the cast throws. The
 * reveal is stored through SearchUINew.assignAnimator and then started.
 */
package app.flow

import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.sc.mfckomi.R.id as ResourceIds
import com.sc.mfclocal.util.SearchUINew
import app.browser.ToolbarHost as KeyboardManager

/**
 * OnPreDrawListener that handles the set up and animating to the reveal
 * of the search layout.
 */
class SearchRevealListener(
    private val view: SearchUINew,
    private val searchUI: SearchUINew
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first means later draws don't repeat the setup.
        view.viewTreeObserver.removeOnPreDrawListener(this)

        val host: KeyboardManager = searchUI.context as KeyboardManager
        host.setSearchField(searchUI.findCachedView(ResourceIds.et_query) as AppCompatEditText)
        // The centre sits half the layout's height in from its right edge, vertically centred, and
        // the radius grows from a_2.L's result for 8 to the full width; for example, 600 by 100
        // gives centre (550, 50).
        val revealAnimator = ViewAnimationUtils.createCircularReveal(
            searchUI.findCachedView(ResourceIds.ll_search) as LinearLayout,
            (searchUI.findCachedView(ResourceIds.ll_search) as LinearLayout).width - (searchUI.findCachedView(ResourceIds.ll_search) as LinearLayout).height / 2,
            (searchUI.findCachedView(ResourceIds.ll_search) as LinearLayout).height / 2,
            com.ashokvarma.bottomnavigation.a_2.L(
                searchUI.resources,
                8
            ).toFloat(),
            (searchUI.findCachedView(ResourceIds.ll_search) as LinearLayout).width.toFloat()
        )

        SearchUINew.assignAnimator(searchUI, revealAnimator)
        revealAnimator.start()

        // Returning false cancels the current drawing pass.
        return false
    }

}
