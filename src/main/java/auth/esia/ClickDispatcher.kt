/*
 * Serves as one click listener for several screens. The kind number picks a branch, and each
 * branch casts target to the type it expects and then triggers that screen's action. A target of
 * the wrong type throws ClassCastException at click time, not at construction.
 */
package auth.esia

import android.view.View
import androidx.lifecycle.viewModelScope
import app.filial.FilialDetailsFragment
import app.registration.RegistrationInput
import app.servicedetail.ServiceDetailAdapter
import app.servicedetails.CalcDateHolder
import app.selvalia.SelvaLiaFragment
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.util.SearchUINew
import ui.newsdetails.NewsDetailsCallback
import ui.newsdetails.NewsDetailsFragment
import ui.newsdetails.NewsDetailsViewModel
import whereToGo.WhereToGoViewHolder

class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            // Starts the request in the view model's scope with null input. The UrlCallback that
            // wraps the view model receives the result.
            0 -> {
                val f = target as AuthEsiaFragment
                val vm = f.viewModel as AuthDependencies
                val scope = vm.viewModelScope
                val useCase = vm.repository
                val callback = UrlCallback(vm)
                useCase.request(scope, null, callback)
            }

            1 -> {
                val f = target as FilialDetailsFragment
                f.presenter.navigateTo(
                    MfcScreen.AuthEsia.INSTANCE
                )
            }

            2 -> {
                val f = target as NewsDetailsFragment
                val vm = f.viewModel as NewsDetailsViewModel
                // The status is set first, and then the news details are reloaded with the view
                // model's stored input.
                vm.viewState.status.value = 2
                val useCase = vm.useCase
                val scope = vm.viewModelScope
                val inp = vm.input
                val callback = NewsDetailsCallback(vm)
                useCase.load(scope, inp, callback)
            }

            3 -> {
                val v = target as WhereToGoViewHolder
                // A null adapter throws NullPointerException. An adapter that is not a
                // ServiceDetailAdapter throws ClassCastException.
                val listener =
                    (v.adapter ?: throw NullPointerException("null cannot be cast to non-null type com.sc.mfclocal.service_details.FieldsAdapter")) as ServiceDetailAdapter
                // A fresh Any() is passed as the event payload.
                listener.nameClicks.call(Any())
            }

            4 -> {
                val v = target as CalcDateHolder
                val listener =
                    (v.adapter ?: throw NullPointerException("null cannot be cast to non-null type com.sc.mfclocal.service_details.FieldsAdapter")) as ServiceDetailAdapter
                listener.authClicks.call(Any())
            }

            5 -> {
                val f = target as SelvaLiaFragment
                // Opens registration with a fresh NewInput.
                f.router.navigateTo(MfcScreen.Registration(RegistrationInput.NewInput()))
            }

            else -> {
                // Any kind other than 0 to 5, including negatives, lands here and expects a
                // SearchUINew.
                val v = target as SearchUINew
                v.closedState.value = true
            }
        }
    }
}
