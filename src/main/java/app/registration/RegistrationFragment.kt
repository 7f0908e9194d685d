package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfclocal.model.entity.registration.RegistrationResponse
import com.sc.mfclocal.model.registration_rest.Customer
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import registration.RegistrationResultViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ViewModelFragment
import app.data.diManager
import app.flow.launchWhenStarted
import app.model.Counter
import callback.ResultCallback
import com.sc.mfclocal.model.entity.registration.Draft
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.select_filial.SelectFilialView
import com.sc.mfclocal.cabinet.registration.select_new_service.SelectNewServiceView
import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView
import com.sc.mfclocal.cabinet.registration.service_fields.ServiceFieldsView
import com.sc.mfclocal.cabinet.registration.personal_info.PersonalInfoView
import com.sc.mfclocal.cabinet.registration.sign_up_type.SignUpTypeView
import com.sc.mfclocal.model.entity.registration.StepTags
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.plus
import registration.LoadTicketInteractor
import registration.RegistrationInteractor

/** The registration wizard screen; its key comes from the "registrationKey" argument. */
class RegistrationFragment : ViewModelFragment<RegistrationViewModel2>() {
    @JvmField
    var registrationKey: RegistrationInput? = null

    // Books the visit: the register button's use case (the view model keeps it private).
    private lateinit var registration: RegistrationInteractor

    // The step views find their step results in the DI entry under this id.
    private val componentId = RegistrationViewModel.nextId++

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationKey = arguments?.getSerializable("registrationKey") as RegistrationInput?
        val app = diManager.appComponent
        registration = RegistrationInteractor(app.scannerProvider.get(), app.printerProvider.get(), app.portalRepoProvider.get())
        viewModel = RegistrationViewModel2(
            componentId,
            registration,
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
            // Posted to the main thread, not run at once: a draft that loads without waiting would otherwise reach
            // DraftResultCallback inside this call, and the step collectors would reset the wizard after its restore.
            registrationConfig.execute(viewModelScope + kotlinx.coroutines.Dispatchers.Main, registrationKey, DraftResultCallback(this) as ResultCallback<Draft>)
        }
        val frame = view.findViewById<FrameLayout>(R.id.fl_current_step)
        viewModel.stateHolder.currentStepFlow.map { step ->
            frame.removeAllViews()
            step?.let { stepView(it.count)?.let(frame::addView) }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
        val next = view.findViewById<View>(R.id.button1)
        val register = view.findViewById<View>(R.id.button0)
        next.setOnClickListener { nextStep() }
        view.findViewById<View>(R.id.button2).setOnClickListener { viewModel.advanceStep() }
        register.setOnClickListener { register() }
        // A booked visit: the steps give way to the booking's summary rows.
        viewModel.stateHolder.results.map { rows ->
            if (rows == null) return@map
            view.findViewById<View>(R.id.fl_nav_buttons).isVisible = false
            frame.removeAllViews()
            frame.addView(resultsView(rows))
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
        viewModel.stateHolder.errorMessage.map { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
        // On the personal-info step the register button stands in for Next.
        viewModel.stateHolder.personalInfoStepFlow.map {
            next.isVisible = !it
            register.isVisible = it
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
        viewModel.stateHolder.submitEnabledFlow.map { next.isEnabled = it }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
        viewModel.stateHolder.agreedFlow.map { register.isEnabled = it }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }

    // Leaves the current step as done and enters the next one; from a service without fields
    // whose noCaseCount is set it skips the fields step.
    private fun nextStep() = with(viewModel.stateHolder) {
        val results = viewModel.stepResults
        getItemAt(position).kind = 4
        var next: Counter? = null
        if (draft != null && position < items.size - 1) {
            val service = results.serviceState.value
            position += if (currentStepFlow.value?.count == StepTags.SERVICE.id &&
                service?.fields.isNullOrEmpty() && service?.service?.noCaseCount!!) 2 else 1
            getItemAt(position).kind = 2
            next = stepsFlow.value?.get(position)
        }
        updateStep(next, results)
    }

    // Builds the booking request from every step's result and runs the registration (a move when
    // editing a ticket); RegistrationResultCallback publishes the summary or the failure.
    @Suppress("UNCHECKED_CAST")
    private fun register() = with(viewModel) {
        val results = stepResults
        val service = results.serviceState.value!!.service!!
        val time = results.timeState.value!!
        val info = results.personalInfoState.value!!
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time.selectedDate!!)
        val start = day + "T" + SimpleDateFormat("HH:mm", Locale.US).format(time.selectedTime!!.time)
        stateHolder.loading.value = true
        registration.execute(
            viewModelScope,
            RegistrationRequestModel(
                (registrationKey as? RegistrationInput.EditInput)?.ticketUuid, service._id, results.filialId, start,
                Customer(info.fio, info.email, info.phone), results.buildFieldValues() as Map<String, String?>,
                results.fieldsState.value?.casesCountText, "MOBILE", service.name,
                results.mfcState.value?.filial?.name.orEmpty()
            ),
            RegistrationResultCallback(this) as ResultCallback<RegistrationResponse>
        )
    }

    // The booking's summary: one title/value row each.
    private fun resultsView(rows: List<RegistrationResultViewHolder>): View {
        val list = layoutInflater.inflate(R.layout.layout_registration_results, null) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].title
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].subtitle
            }
        }
        return list
    }

    // The view of the step with this StepTags id; the steps after the sign-up type do not join yet.
    private fun stepView(id: Int): View? = when (id) {
        StepTags.SIGN_UP_TYPE.id -> SignUpTypeView(requireContext(), componentId)
            .also { it.lifecycleCoroutineScope = lifecycleScope }
        StepTags.MFC.id -> SelectFilialView(requireContext(), componentId).also { it.bindLifecycle(this) }
        StepTags.SERVICE.id -> SelectNewServiceView(requireContext(), componentId).also { it.bindLifecycle(this) }
        StepTags.FIELDS.id -> ServiceFieldsView(requireContext(), componentId).also { it.lifecycleCoroutineScope = lifecycleScope }
        StepTags.TIME.id -> SelectTimeView(requireContext(), componentId).also { it.lifecycleCoroutineScope = lifecycleScope }
        StepTags.PERSONAL_INFO.id -> PersonalInfoView(requireContext(), componentId).also { it.bindLifecycle(this) }
        else -> null
    }

    companion object {
        const val SCREEN_ID = 0
    }
}
