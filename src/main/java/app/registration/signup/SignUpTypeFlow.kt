/*
 * Adapts the state flow of the selected item into a Flow of Unit?, where each collection starts a
 * fresh collection of the state flow that wraps the downstream collector together with the view.
 */
package app.registration.signup

import com.sc.mfclocal.cabinet.registration.sign_up_type.SignUpTypeView
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow of the selected sign-up items, passed through a [SignUpTypeFlowCollector].
 */
class SignUpTypeFlow(private val flow: MutableStateFlow<SignUpTypeItem?>, private val view: SignUpTypeView) : Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(SignUpTypeFlowCollector(collector, view))
    }
}
