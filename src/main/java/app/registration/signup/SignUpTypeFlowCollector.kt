package app.registration.signup

import com.sc.mfclocal.cabinet.registration.sign_up_type.SignUpTypeView
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem
import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the adapter and stores the emitted item with its position as the selection. */
class SignUpTypeFlowCollector(
    private val collector: FlowCollector<Unit?>,
    private val view: SignUpTypeView
) : FlowCollector<SignUpTypeItem?> {

    override suspend fun emit(value: SignUpTypeItem?) {
        // A null item skips the refresh and the selection and forwards null.
        collector.emit(value?.let { item ->
            // refresh list
            view.adapter?.refreshSelection()
            val viewModel = view.viewModel
            // The position is the item's index in the loaded list, or -1 when the list does not
            // contain it.
            viewModel.stepResults.typeState.value = SignUpTypeResult(viewModel.listener.signUpItemTypesLiveData.value.second.indexOf(item), item)
        })
    }
}
