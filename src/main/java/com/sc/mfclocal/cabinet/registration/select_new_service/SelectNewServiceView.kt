/*
 * Lets the user pick a new service for the filial chosen earlier in registration and stores the
 * choice in the shared step results. Construction gets the RegistrationStepResults for
 * componentId, inflates the layout and builds a NewServiceViewModel around them. On attach the
 * view clears serviceState and loads services for the filial in addressState through the view
 * model's use case. It then feeds both the full and the found service lists into one
 * NewServiceItemAdapter. A non-null selection becomes a SelectNewServiceResult in serviceState.
 */
package com.sc.mfclocal.cabinet.registration.select_new_service

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.binding.FieldInputBinding
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseBindingFrameLayout
import di.Injector
import app.flow.launchWhenStarted
import kotlinx.android.synthetic.main.view_select_new_service.view.*
import kotlinx.coroutines.flow.map
import newservice.NewServiceItemAdapter
import newservice.NewServiceViewModel
import newservice.NewServicesLoadCallback
import newservice.SelectNewServiceResult
import app.services.select.SelectableServiceAdapter
import callback.ResultCallback
import com.sc.mfclocal.model.registration_rest.results.NewServicesResult

@SuppressLint("ViewConstructor")
class SelectNewServiceView(context: Context, componentId: Long) :
    BaseBindingFrameLayout<NewServiceViewModel, FieldInputBinding>(context) {

    lateinit var newServiceItemViewModel: SelectableServiceAdapter

    /**
     * This adapter is created in onAttachedToWindow and stays null until the first attach; each
     * later attach replaces it.
     */
    private var adapter: NewServiceItemAdapter? = null

    init {
        val registrationStepResults = Injector.diManager
            .getOrCreateEntry(componentId)
            .registrationStepResults()
        dataBinding = DataBindingUtil.inflate<FieldInputBinding>(
            LayoutInflater.from(context), R.layout.view_select_new_service, this, true, null
        )
        newServiceItemViewModel = Injector.diManager
            .itemViewModelProvider
            .selectableServiceAdapter()
        viewModel = Injector.diManager
            .viewModelFactory
            .newServiceViewModel(registrationStepResults)
        binding.setViewModel(viewModel) // the setter, not the field alone: it also hands the model to the search binding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resets the service step to its defaults before loading
        viewModel.stepResults.serviceState.value = SelectNewServiceResult(null)
        viewModel.loading = true
        // addressState must be set before attach, or the !! throws. The filial id is eo_id,
        // falling back to _id, and is turned into a string. With no filial set, an empty string is
        // sent. NewServicesLoadCallback receives the outcome.
        viewModel.useCase.execute(
            viewModel.viewModelScope,
            viewModel.stepResults.addressState.value!!.filial?.run { (eo_id ?: _id) }?.toString().orEmpty(),
            NewServicesLoadCallback(viewModel) as ResultCallback<NewServicesResult>
        )

        // services and foundServices share one adapter, so the latest non-empty emission decides
        // what is listed. An empty or null search result keeps the previous list visible.
        viewModel.state.services
            .map { services ->
                if (!services.isNullOrEmpty()) {
                    adapter?.submitList(services.toMutableList())
                }
            }
            .launchWhenStarted(lifecycleCoroutineScope)

        viewModel.state.foundServices
            .map { services ->
                if (!services.isNullOrEmpty()) {
                    adapter?.submitList(services.toMutableList())
                }
            }
            .launchWhenStarted(lifecycleCoroutineScope)

        adapter = NewServiceItemAdapter(this)
        rv_items.adapter = adapter
        rv_items.itemAnimator = null
        // The !! holds because the adapter was assigned just above.
        adapter!!.selectedLiveData
            .map { selected ->
                if (selected != null) {
                    // The result carries the chosen service, its fields and the store's zenlavia.
                    // A null selection leaves serviceState as it was reset at attach.
                    viewModel.stepResults.serviceState.value = SelectNewServiceResult(selected, null, selected.fields, viewModel.store.zenlavia, false)
                }
            }
            .launchWhenStarted(lifecycleCoroutineScope)
    }
}
