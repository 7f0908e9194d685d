/*
 * Shows a searchable list of filial addresses for one registration step and writes the chosen
 * address back into the shared step results. Construction gets the RegistrationStepResults for
 * componentId from the Injector, inflates the layout and builds a SearchViewModel from the
 * selected time and the service's zenlavia. Attaching starts the search use case and feeds the
 * view model's dates and times flows into FilialItemAdapter. It then copies the adapter's first
 * selected item into addressState, which SelectNewServiceView reads when it loads services.
 */
package com.sc.mfclocal.cabinet.registration.select_filial

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.binding.SearchInputBinding
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseBindingFrameLayout
import di.Injector
import filial.FilialItemAdapter
import filial.FilialResult as FilialSelectionResult
import filial.SearchCallback
import filial.SearchViewModel
import app.zenlavia.ZenlaviaAdapter
import app.flow.launchWhenStarted
import kotlinx.android.synthetic.main.view_select_filial_address.view.*
import kotlinx.coroutines.flow.map
import app.registration.RegistrationStepResults

@SuppressLint("ViewConstructor")
class SelectFilialView(context: Context, componentId: Long) :
    BaseBindingFrameLayout<SearchViewModel, SearchInputBinding>(context) {

    lateinit var filialAddressItemViewModel: ZenlaviaAdapter

    internal var adapter: FilialItemAdapter? = null

    /**
     * Step results shared per componentId; this view reads timeState and serviceState and writes
     * only addressState.
     */
    private val filialViewModel: RegistrationStepResults

    init {
        filialViewModel = Injector.diManager
            .getOrCreateEntry(componentId)
            .registrationStepResults()
        dataBinding = DataBindingUtil.inflate<SearchInputBinding>(
            LayoutInflater.from(context), R.layout.view_select_filial_address, this, true, null
        )
        filialAddressItemViewModel = Injector.diManager
            .itemViewModelProvider
            .filialAddressItemViewModel()

        viewModel = Injector.diManager
            .viewModelFactory
            .searchViewModel(
                filialViewModel,
                filialViewModel.timeState.value!!.selectedTime,
                getZenlavia()
            )
        binding.viewModel = viewModel
    }

    /**
     * A null serviceState or a null zenlavia both give an empty list, so the view model never
     * receives null here.
     */
    private fun getZenlavia() =
        filialViewModel.serviceState.value?.zenlavia ?: emptyList()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The view model is marked as loading before execute, and SearchCallback receives the
        // outcome; the request uses the time and zenlavia fixed at construction.
        viewModel.loading = true
        viewModel.useCase.execute(
            viewModel.viewModelScope,
            Pair(viewModel.time, viewModel.zenlavia),
            SearchCallback(viewModel)
        )

        // Dates and times both fill the same adapter, so whichever flow emits last decides the
        // list shown. Null or empty emissions are skipped and leave the previous list in place.
        // The map is used only for its side effect once launchWhenStarted collects it.
        viewModel.state.dates
            .map { zenlavia ->
                if (!zenlavia.isNullOrEmpty()) {
                    adapter?.submitList(zenlavia.toMutableList())
                }
            }
            .launchWhenStarted(lifecycleCoroutineScope)

        viewModel.state.times
            .map { zenlavia ->
                if (!zenlavia.isNullOrEmpty()) {
                    adapter?.submitList(zenlavia.toMutableList())
                }
            }
            .launchWhenStarted(lifecycleCoroutineScope)

        // A new adapter is created on every attach and replaces the previous one on rv_items.
        adapter = FilialItemAdapter(this)
        rv_items.adapter = adapter
        rv_items.itemAnimator = null
        adapter?.selectedLiveData
            ?.map { selected ->
                if (!selected.isNullOrEmpty()) {
                    // Only the first selected entry is stored; an empty or null selection leaves
                    // addressState as it was.
                    filialViewModel.addressState.value = FilialSelectionResult(selected.first())
                }
            }
            ?.launchWhenStarted(lifecycleCoroutineScope)
    }
}
