/*
 * Shows the sign-up type choices and restores any earlier choice. The constructor inflates the
 * layout and builds the view model from the step results that diManager gives for key. Each attach
 * to a window then does four things in order. It resets the state of one branch, builds the item
 * list and publishes it with the selected index through the listener. It creates a new adapter. It
 * then starts two flows in lifecycleCoroutineScope: one sends adapter selections to
 * SignUpTypeFlow, and the other pushes each emitted list and index back into the adapter.
 */
package com.sc.mfclocal.cabinet.registration.sign_up_type

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import app.data.diManager
import app.flow.launchWhenStarted
import app.registration.signup.SignUpTypeAdapter
import app.registration.signup.SignUpTypeResult.SignUpItemType
import app.registration.signup.StepResultsViewModel
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseFrameLayout
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem
import filial.FilialResult as FilialState
import kotlinx.android.synthetic.main.view_signup_type.view.rv_types
import kotlinx.coroutines.flow.map
import listener.SignUpTypeListener
import newservice.SelectNewServiceResult
import ui.signup.SignUpTypeSelectionState

@SuppressLint("ViewConstructor")
class SignUpTypeView(context: Context, key: Long) :
    BaseFrameLayout<StepResultsViewModel>(context) {

    lateinit var signUpTypeItemViewModel: SignUpTypeSelectionState

    var adapter: SignUpTypeAdapter? = null

    init {
        val stepResults = diManager.getOrCreateEntry(key).buildFieldValues()
        LayoutInflater.from(context).inflate(R.layout.view_signup_type, this, true)
        signUpTypeItemViewModel = SignUpTypeSelectionState()
        viewModel = StepResultsViewModel(
            stepResults,
            SignUpTypeListener(diManager.appComponent.portalRepoProvider.get())
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A null typeResult or a null item takes the else branch, so the filial state is reset.
        val typeResult = viewModel.stepResults.typeState.value
        if (typeResult?.item?.type == SignUpItemType.TYPE_SERVICE) {
            viewModel.stepResults.serviceState.value = SelectNewServiceResult.EMPTY
        } else {
            viewModel.stepResults.mfcState.value = FilialState.EMPTY
        }

        typeResult?.let { result ->
            with(viewModel.listener) {
                // The filial item always comes first with id 0. The service item, id 1, is added
                // only when skipTypeSelection is not true, and that includes null settings. With
                // null settings there are two items.
                val items = mutableListOf(
                    SignUpTypeItem(
                        R.string.new_registration_step_affiliate,
                        SignUpItemType.TYPE_FILIAL,
                        0
                    )
                )

                //если не задана настройка пропускать выбор типа записи
                if (portalRepo.getSettings()?.skipTypeSelection != true) {
                    items.add(
                        SignUpTypeItem(
                            R.string.new_registration_step_service,
                            SignUpItemType.TYPE_SERVICE,
                            id = 1
                        )
                    )
                }

                // The value stays -1 when nothing was chosen before, and it is sent on unchanged
                // in the pair.
                var selectedPosition = -1

                // проверка была ли выбрана услуга или запись
                result.item?.let { selected ->
                    for (i in items.indices) {
                        if (items[i].id == selected.id) {
                            selectedPosition = i
                            break
                        }
                    }
                    items[selectedPosition].selected = true
                }

                signUpItemTypesLiveData.value = Pair(selectedPosition, items)
            }
        }

        // A new adapter is made on every attach, so the collectors below always work with the
        // current one.
        adapter = SignUpTypeAdapter(this)
        rv_types.adapter = adapter
        // With no item animator, changes in selection redraw without change animations.
        rv_types.itemAnimator = null

        app.registration.signup.SignUpTypeFlow(adapter!!.selectedLiveData, this).launchWhenStarted(lifecycleCoroutineScope)

        // Null or empty lists are skipped. Otherwise a fresh ArrayList copy is submitted and
        // pair.first is selected, and that index may be -1.
        viewModel.listener.signUpItemTypesFlow.map { pair ->
            if (!pair.second.isNullOrEmpty()) {
                adapter?.submitList(ArrayList(pair.second))
                adapter?.viewModel?.select(pair.first)
            }
        }.launchWhenStarted(lifecycleCoroutineScope)
    }
}
