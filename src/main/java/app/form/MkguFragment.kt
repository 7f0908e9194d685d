/*
 * Shows a form for one request number, with its indicators as pages in a pager and a row of dots,
 * and reacts to the form being saved. onCreate takes the router and request number before the base
 * class runs, so createViewModel can read them. setupViews starts loading the form on the view
 * model's scope, then collects the view model's state flows on the view's scope to fill the pager,
 * error text, page position, progress dialog and success or failure feedback. On success the host
 * title is changed and the router exits; onDestroyView hides any open dialog.
 */
package app.form

import android.os.Bundle
import android.text.Html
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.sc.mfckomi.R

import app.indicator.IndicatorPagerAdapter
import app.pagination2.BaseBindingFragment
import app.utils.setVisible
import app.binding.FormStepBindingBase
import di.diManager
import di.showDialog
import di.toHexColor
import app.browser.TitleHost
import kotlinx.android.synthetic.main.fragment_mkgu_new.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import pf.Router
import mkgu.GetMkguFormUseCase
import mkgu.SaveMkguFormUseCase
import viewmodel.FormViewModelBase

class MkguFragment : BaseBindingFragment<FormViewModelBase, androidx.databinding.ViewDataBinding>() {

    lateinit var requestNumber: String

    lateinit var router: Router

    override fun getLayoutId(): Int = R.layout.fragment_mkgu_new

    // Dialog shown while the form is being sent
    private val progressDialog: AlertDialog by lazy { FormSendingMessage.from(this) }

    /**
     * Reads the lateinit requestNumber, so onCreate must assign it before this runs, or the access
     * throws.
     */
    override fun createViewModel(): FormViewModelBase {
        val mkguComponent = diManager.mkguComponent
        return MkguViewModel(
            requestNumber,
            GetMkguFormUseCase(mkguComponent.mkguRepository),
            SaveMkguFormUseCase(mkguComponent.mkguRepository),
            FormViewModel()
        )
    }

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        toolbar.setTitle(R.string.title_fragment_mkgu)
        // Keeps up to eight pages on each side of the current one alive, so indicator pages keep
        // their views while the user swipes.
        vp_indicators.offscreenPageLimit = 8

        (binding!! as FormStepBindingBase).setViewModel(viewModel as MkguViewModel)

        val mkguViewModel = viewModel as MkguViewModel
        // The load runs on viewModelScope rather than the view's scope, so it is not cancelled
        // when the view is destroyed, and a new view starts it again.
        mkguViewModel.formSource.execute(
            mkguViewModel.viewModelScope,
            mkguViewModel.requestNumber,
            FormResultListener(mkguViewModel)
        )

        (viewModel as MkguViewModel).state.formResult.map { result ->

            result?.let {
                // A new adapter is built for each non-null result; a null result leaves the pager
                // as it was.
                vp_indicators.adapter = IndicatorPagerAdapter(
                    it.indicatorsCount,
                    it.formItem.indicators,
                    (viewModel as MkguViewModel).state.indicatorFlags,
                    lifecycleScope
                )
            }

        }.launchIn(lifecycleScope)

        (viewModel as MkguViewModel).state.errorMessage.map { error ->

            tv_error_status.setVisible(error != null)
            error?.let {
                tv_error_status.text = Html.fromHtml(
                    getString(
                        R.string.mkgu_error_status_format,
                        requestNumber,
                        com.ashokvarma.bottomnavigation.a_2.p(resources, R.color.colorPrimary).toHexColor(),
                        it
                    )
                )
            }

        }.launchIn(lifecycleScope)

        (viewModel as MkguViewModel).state.indicatorRange.map {

            // The pair's first value is the page index and its second the dot count, e.g. (2, 5)
            // shows page 2 and selects the third of five dots.
            vp_indicators.currentItem = it.first

            points_view.selectedIndex = it.first
            points_view.dotCount = it.second
            points_view.invalidate()

        }.launchIn(lifecycleScope)

        (viewModel as MkguViewModel).state.saveInProgress.map { event ->

            event.take()?.let { progressDialog.showDialog(it, requireContext()) }

        }.launchIn(lifecycleScope)

        (viewModel as MkguViewModel).state.saved.map { saved ->

            if (saved) {

                (requireActivity() as TitleHost).setTitle(getString(R.string.mkgu_send_success))
                // The title is set before exit so the host shows the success text after this
                // screen closes.
                router.exit()

            }

        }.launchIn(lifecycleScope)

        (viewModel as MkguViewModel).state.saveFailed.map { event ->

            event.take()?.let {
                // take() returns null once an event has been handled, so a repeated value does not
                // show the toast again; only true shows it.
                if (it) {

                    Toast.makeText(requireContext(), R.string.mkgu_send_error, Toast.LENGTH_SHORT)
                        .show()

                }
            }

        }.launchIn(lifecycleScope)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        router = diManager.navigation.routerProvider.get()
        // Assigned before super.onCreate so later setup can read it; a missing argument throws
        // here.
        requestNumber = requireArguments().getString("requestNumber")!! // FragmentArgsInjector is left out

        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {

        // Hides the progress dialog so it does not stay on screen after its view is gone.
        progressDialog.showDialog(false, requireContext())
        super.onDestroyView()

    }

}
