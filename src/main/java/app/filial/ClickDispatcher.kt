package app.filial

import android.view.View
import android.widget.ViewAnimator
import app.data.toZenlaviaResult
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
		// kind chooses both the action and the type target is cast to; a mismatched target throws
		// ClassCastException.
		when (kind) {
			0x0000 -> (target as FilialDetailsFragment).run {
				val navigator = router
				val details = (state as FilialDetailsViewState).filialDetails
				// A missing filial leaves zenlaviaResult null.
				val input = RegistrationInput.NewInput(zenlaviaResult = details?.filial?.toZenlaviaResult())
				navigator.navigateTo(MfcScreen.Registration(input))
			}
			0x0001 -> (target as ServiceZenlaviaHolder).run {
				(adapter as ServiceDetailAdapter)
					.timeTermClicks
					.emit(Any())
			}
			0x0002 -> (target as CalcDateHolder).run {
				(adapter as ServiceDetailAdapter)
					.registerClicks
					.emit(Any())
			}
			0x0003 -> (target as SelvaLiaFragment).run {
				router.navigateTo(MfcScreen.Services)
			}
			else -> (target as WebViewFragment).run {
				hasError = false
				requireView().findViewById<ViewAnimator>(R.id.viewAnimator).displayedChild = 0
				loadContent()
			}
		}
	}

}
