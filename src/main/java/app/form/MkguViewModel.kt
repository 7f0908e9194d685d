package app.form

import androidx.lifecycle.viewModelScope
import app.loading.LoadingViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mkgu.GetMkguFormUseCase
import mkgu.SaveMkguFormUseCase

class MkguViewModel(
    val requestNumber: String,
    val formSource: GetMkguFormUseCase,
    val resultSource: SaveMkguFormUseCase,
    @JvmField val viewModel: FormViewModel
):LoadingViewModel(){

    /** The form state the screen observes. */
    val state: FormViewModel get() = viewModel

    /** The save use case the step binding runs. */
    @JvmField val useCase: SaveMkguFormUseCase = resultSource

    init {
        viewModelScope.launch {
            launch {
                // Recomputed on every indicatorFlags emission; while formResult is null the form
                // never counts as finished.
                viewModel.indicatorFlags.collect {
                    // The form is finished once every indicator has a value
                    viewModel.isFinished.value =
                        viewModel.formResult.value != null &&
                            viewModel.formResult.value!!.formItem.indicators.all {
                                viewModel.indicatorFlags.value[it.id]!=null
                            }
                    // Called after isFinished is assigned, so the updated state reflects the new
                    // value.
                    viewModel.updateCurrentIndicatorState()
                }
            }
        }
    }

}
