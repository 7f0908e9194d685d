package app.registration.fields

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Collects the validity flag of [ServiceFieldsStep.state] with an [InitDataCollector]. */
fun ServiceFieldsStep.initData() = viewModelScope.launch {
    with(state) {
        // Runs until the valid flow completes, publishing one result per non-null emission.
        valid.collect(InitDataCollector(this@initData))
    }
}
