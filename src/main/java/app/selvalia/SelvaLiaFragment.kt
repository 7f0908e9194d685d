/*
 * Start screen shown before login: each button and the toolbar's about item send the user to a
 * route of the Router fetched in onCreate. The view model is built here as a SelvaLiaViewModel.
 * setupViews starts its use case and turns two state flags into the visibility of the registration
 * button and of the login button with its info text.
 */
package app.selvalia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.flow.launchWhenStarted
import app.loading.LoadingViewModel
import pf.Router
import app.pagination2.BaseFragment
import app.state.SelvaLiaState
import app.utils.diManager
import app.utils.setVisible
import com.google.android.material.button.MaterialButton
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.map
import mkgu.SaveMkguFormUseCase

class SelvaLiaFragment : BaseFragment<LoadingViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_start_no_auth

    /**
     * Set in onCreate before super, so the click listeners made later can use it; reading it
     * before that throws.
     */
    lateinit var router: Router

    companion object {
        /** The argument the shared menu listener is built with for this screen. */
        const val DEFAULT_ARG = 1
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialButton>(R.id.btn_login).setOnClickListener {
            router.phoneLogin()
        }

        view.findViewById<TextView>(R.id.btn_services).setOnClickListener {
            router.services()
        }

        view.findViewById<TextView>(R.id.btn_zenlavia).setOnClickListener {
            router.fillialList()
        }

        view.findViewById<TextView>(R.id.btn_to_site).setOnClickListener {
            router.cityApi()
        }

        view.findViewById<TextView>(R.id.btn_registration).setOnClickListener {
            router.esiaAuth()
        }


        // Returning true marks the click as handled.
        view.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.about)
                .setOnMenuItemClickListener {
                    router.about()
                    true
                }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // The cast holds only while viewModel is the object createViewModel returns; otherwise it
        // throws ClassCastException.
        with(viewModel as SelvaLiaViewModel) {
            useCase(viewModelScope, null) { handleResult(it) }

            // map is used only for its side effect: each emitted flag shows or hides the view, and
            // nothing runs until the flow is collected.
            state.registationState.map { visible ->
                view!!.findViewById<TextView>(R.id.btn_registration).setVisible(visible)
            }.launchWhenStarted(lifecycleScope)
            // One flag drives both the login button and the auth info text.
            state.loginState.map { visible ->
                view!!.findViewById<MaterialButton>(R.id.btn_login).setVisible(visible)
                view!!.findViewById<TextView>(R.id.tv_auth_info).setVisible(visible)
            }.launchWhenStarted(lifecycleScope)
        }
    }

    override fun createViewModel(): LoadingViewModel {
        // Fetched anew on each call and handed to the use case.
        val authDao = diManager.tertiaryCache.appComponent.authDaoProvider.get()

        // Each call builds a fresh SelvaLiaState, so no state carries over from an earlier view
        // model.
        return SelvaLiaViewModel(
            SaveMkguFormUseCase(authDao),
            SelvaLiaState()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        router = diManager.primaryCache.routerProvider.get()

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
