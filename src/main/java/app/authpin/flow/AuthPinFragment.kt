package app.authpin.flow

import android.os.Bundle
import android.util.Log
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowInfoRepository.Companion.windowInfoRepository
import app.data.FilialMapper
import app.utils.showChild
import app.binding.AnimatedTextBinding as FragmentPinAuthBinding
import app.dispatch.RepoRequestHandler
import app.logout.LogOutInteractor
import app.navigation.BottomMenuItem
import pf.Router
import app.pagination2.BaseBindingFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import keypad.DigitPad
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import java.util.concurrent.Executor
import app.utils.setVisible

/**
 * Fragment for PIN entry: the base class builds its PinContext through createViewModel, and
 * setupViews subscribes to PinViewModel flows that drive the indicators, keypad, navigation and
 * biometric prompt.
 */
class AuthPinFragment : BaseBindingFragment<PinContext, FragmentPinAuthBinding>() {

    /**
     * Assigned in onCreate before super.onCreate, so it is set before any flow collected in
     * setupViews can navigate.
     */
    lateinit var router: Router

    /**
     * Main-thread executor for BiometricPrompt, so PinBiometricCallback runs on the UI thread; it
     * is set after super.onCreate because requireContext needs an attached context.
     */
    lateinit var executor: Executor

    private var pinManager: DigitPad? = null

    override fun getLayoutId(): Int = R.layout.fragment_pin_auth

    val vm get() = viewModel

    /**
     * The base class calls this to build the view model; every repository comes from the tertiary
     * cache's app component, and accountProvider is asked once per consumer, so whether they share
     * one instance depends on that provider.
     */
    override fun createViewModel(): PinContext = PinContext(
        pinViewModel = PinViewModel(FilialMapper.diManager.tertiaryCache.appComponent.accountProvider.get()),
        cr = FilialMapper.diManager.tertiaryCache.appComponent.appContext.contentResolver,
        logoutCache = LogOutInteractor(
            userSettingsRepo = FilialMapper.diManager.tertiaryCache.appComponent.accountProvider.get(),
            esiaRepo = FilialMapper.diManager.tertiaryCache.appComponent.alarmProvider.get(),
            notificationsRepo = FilialMapper.diManager.tertiaryCache.appComponent.sensorProvider.get(),
            ticketsRepo = FilialMapper.diManager.tertiaryCache.appComponent.printerProvider.get()
        ),
        requestsStore = RepoRequestHandler(FilialMapper.diManager.tertiaryCache.appComponent.accountProvider.get())
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router and DigitPad are resolved before super.onCreate, so they exist by the time the
        // base class goes on to create views.
        router = FilialMapper.diManager.primaryCache.viewModelProvider.get()
        pinManager = DigitPad(
            FilialMapper.diManager.primaryCache.appComponent.biometricManagerProvider.get(),
            FilialMapper.diManager.primaryCache.appComponent.accountProvider.get()
        )

        super.onCreate(savedInstanceState)
        executor = ContextCompat.getMainExecutor(requireContext())
    }

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Hands the layout's data binding the same PinContext that the flows below read.
        binding!!.viewModel = vm

        requireView().findViewById<AppCompatTextView>(R.id.tv_version).text =
            getString(R.string.pin_esia_auth_version, "1.3.3")

        val pinIndicatorMainView = PinIndicatorsView(requireView().findViewById(R.id.ll_indicators), requireContext())
        val pinIndicatorSecondaryView = PinIndicatorsView(requireView().findViewById(R.id.ll_indicators), requireContext())

        // A null value leaves the screen untouched; true means a PIN already exists, so it asks
        // for input and shows the ESIA button and info; false means a new PIN is being set. Each
        // non-null emission attaches a fresh DigitItem adapter and launches another AuthPinFlow
        // collector on it.
        vm.pinViewModel.confirmPinFlowHolder.map {
            if (it != null) {
                if (it) {
                    pinIndicatorMainView.setTitle(R.string.pin_title_input)
                    pinIndicatorSecondaryView.setTitle(R.string.pin_title_has_pin_error)
                    requireView().findViewById<AppCompatTextView>(R.id.btn_esia_auth).setVisible(true)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_auth_esia_info).setVisible(true)
                } else {
                    pinIndicatorMainView.setTitle(R.string.pin_title_set)
                }
                pinIndicatorSecondaryView.setTitleSize(R.dimen.pin_secondary_title)
                pinIndicatorMainView.setVisible(true)

                val keyboardAdapter = DigitItem(this)
                requireView().findViewById<RecyclerView>(R.id.rv_keyboard).adapter = keyboardAdapter
                AuthPinFlow(keyboardAdapter.valueFlow(), this, keyboardAdapter).launchIn(lifecycleScope)
            }
        }.launchIn(lifecycleScope)
        // Each value pairs the entered digits with an indicator mode. For example, "1234" in a
        // non-error mode while setting a new PIN shows the secondary block titled for repeat
        // input, and ERROR hides its indicators and picks the error title by whether a PIN already
        // exists.
        vm.pinViewModel.firstPinFlow.map {
            pinIndicatorMainView.setPinIndicators(it)
            pinIndicatorSecondaryView.setIndicatorsVisible(it.second != PinIndicatorsView.IndicatorMode.ERROR)
            if (it.second == PinIndicatorsView.IndicatorMode.ERROR) {
                if (vm.pinViewModel.confirmPinFlowHolder.value == true)
                    pinIndicatorSecondaryView.setTitle(R.string.pin_title_has_pin_error)
                else
                    pinIndicatorSecondaryView.setTitle(R.string.pin_title_error)
                pinIndicatorSecondaryView.setVisible(true)
            } else {
                pinIndicatorSecondaryView.setTitle(R.string.pin_title_repeat_input)
                // shown once all four digits of a new PIN have been entered
                pinIndicatorSecondaryView.setVisible(it.first.length == 4 && vm.pinViewModel.confirmPinFlowHolder.value != true)
            }
        }.launchIn(lifecycleScope)
        // The secondary indicators mirror the confirmation entry.
        vm.pinViewModel.confirmPinFlow.map {
            pinIndicatorSecondaryView.setPinIndicators(it)
        }.launchIn(lifecycleScope)
        vm.pinViewModel.pinSavedFlow.map {
            // Only true navigates; false and null leave the screen as it is.
            if (it == true) router.newRootScreen(MfcScreen.StartAuth(BottomMenuItem.CABINET))
        }.launchIn(lifecycleScope)
        vm.pinViewModel.logoutFlow.map {
            // take() yields the pending value or null; only a taken true opens the biometric
            // prompt.
            it.take()?.let { if (it) fingerAuth() }
        }.launchIn(lifecycleScope)
        vm.pinViewModel.errorFlow.map {
            if (it == true) router.navigateTo(MfcScreen.SelvaLia.INSTANCE)
        }.launchIn(lifecycleScope)
        vm.pinViewModel.attemptsFlow.map {
            // The emitted value is used as the ViewAnimator child index, selecting which child
            // view is shown.
            requireView().findViewById<ViewAnimator>(R.id.view_pin_animator).showChild(it)
        }.launchIn(lifecycleScope)

        // With no activity nothing is subscribed; otherwise each metrics emission logs the bounds
        // and requests the messaging token, and DeviceSizeListener receives vm and those bounds
        // when the task completes.
        activity?.windowInfoRepository()?.currentWindowMetrics?.map {
            Log.d(
                "Logs",
                "metrics = ${it.bounds.height()} ${it.bounds.width()}"
            )
            val rect = it.bounds
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DeviceSizeListener(vm, rect))
        }?.launchIn(lifecycleScope)
    }

    private fun fingerAuth() {
        // Allowing device credentials lets the user fall back to the device lock; the result
        // reaches PinBiometricCallback through the main executor.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.finger_auth_title))
            .setDeviceCredentialAllowed(true)
            .build()
        BiometricPrompt(
            this,
            executor,
            PinBiometricCallback(this)
        ).authenticate(promptInfo)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
