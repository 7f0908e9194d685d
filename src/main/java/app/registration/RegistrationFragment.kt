package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ViewModelFragment
import app.data.diManager
import app.flow.launchWhenStarted
import callback.ResultCallback
import com.sc.mfclocal.model.entity.registration.Draft
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.sign_up_type.SignUpTypeView
import com.sc.mfclocal.model.entity.registration.StepTags
import kotlinx.coroutines.flow.map
import registration.LoadTicketInteractor
import registration.RegistrationInteractor

/** The registration wizard screen; its key comes from the "registrationKey" argument. */
class RegistrationFragment : ViewModelFragment<RegistrationViewModel2>() {
    @JvmField
    var registrationKey: RegistrationInput? = null

    // The step views find their step results in the DI entry under this id.
    private val componentId = RegistrationViewModel.nextId++

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationKey = arguments?.getSerializable("registrationKey") as RegistrationInput?
        val app = diManager.appComponent
        viewModel = RegistrationViewModel2(
            componentId,
            RegistrationInteractor(app.scannerProvider.get(), app.printerProvider.get(), app.portalRepoProvider.get()),
            LoadTicketInteractor(app.scannerProvider.get(), app.printerProvider.get()),
            diManager.getOrCreateEntry(componentId).registrationStepResults(),
            registrationKey ?: RegistrationInput.NewInput(),
            app.scannerProvider.get(),
            RegistrationViewModel()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the draft for the key; the draft callback restores the steps and the current step.
        with(viewModel) {
            stateHolder.editing = registrationKey is RegistrationInput.EditInput
            registrationConfig.execute(viewModelScope, registrationKey, DraftResultCallback(this) as ResultCallback<Draft>)
        }
        val frame = view.findViewById<FrameLayout>(R.id.fl_current_step)
        viewModel.stateHolder.currentStepFlow.map { step ->
            frame.removeAllViews()
            step?.let { stepView(it.count)?.let(frame::addView) }
        }.launchWhenStarted(lifecycleScope)
    }

    // The view of the step with this StepTags id; the steps after the sign-up type do not join yet.
    private fun stepView(id: Int): View? = when (id) {
        StepTags.SIGN_UP_TYPE.id -> SignUpTypeView(requireContext(), componentId)
            .also { it.lifecycleCoroutineScope = lifecycleScope }
        else -> null
    }

    companion object {
        const val SCREEN_ID = 0
    }
}
