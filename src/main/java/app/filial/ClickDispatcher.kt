/*
 * Routes a click by the integer kind fixed at construction and casts target to the type that kind
 * expects, so a mismatched pair throws ClassCastException only when clicked. Kinds 0 and 3
 * navigate, kinds 1 and 2 call a click relay on the holder's ServiceDetailAdapter, and the rest
 * reload a WebViewFragment.
 */
package app.filial

import android.view.View
import android.widget.ViewAnimator
import app.data.FilialMapper
import app.flow.WebViewFragment
import app.registration.RegistrationInput
import app.servicedetail.ServiceDetailAdapter
import app.servicedetails.CalcDateHolder
import app.servicedetails.ServiceZenlaviaHolder
import app.selvalia.SelvaLiaFragment
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen

class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (kind) {
			0x0000 -> (target as FilialDetailsFragment).run {
				val navigator = presenter
				val details = (currentViewState as FilialDetailsViewState).filialDetails
				// A missing filial leaves zenlaviaResult null.
				val input = RegistrationInput.NewInput(null, details?.filial?.let { FilialMapper.toZenlaviaResult(it) }, 1)
				navigator.navigateTo(MfcScreen.Registration(input))
			}
			0x0001 -> (target as ServiceZenlaviaHolder).run {
				(adapter as ServiceDetailAdapter)
					.timeTermClicks
					.call(Any())
			}
			0x0002 -> (target as CalcDateHolder).run {
				(adapter as ServiceDetailAdapter)
					.registerClicks
					.call(Any())
			}
			0x0003 -> (target as SelvaLiaFragment).run {
				router.navigateTo(MfcScreen.Services.INSTANCE)
			}
			else -> (target as WebViewFragment).run {
				hasError = false
				requireView().findViewById<ViewAnimator>(R.id.viewAnimator).displayedChild = 0
				loadContent()
			}
		}
	}

}
