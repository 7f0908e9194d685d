/*
 * Ties a CheckBox to a channel-backed flow: build registers a SwitchCheckListener wrapping the
 * producer, then suspends until the producer is closed.
 */
package app.flow

import android.widget.CheckBox
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Helper class to build a flow of checked change emissions
 * from a [CheckBox]
 */
class CheckedChangesFlowBuilder(
        private val box: CheckBox
) {
    @ExperimentalCoroutinesApi
    internal suspend fun build(
            producer: ProducerScope<Boolean>
    ) {
        val listener =
                SwitchCheckListener(
                        producer
                )
        box.setOnCheckedChangeListener(listener)
        producer
                .awaitClose {
                    // Clearing the listener on close detaches the box from this producer; the box
                    // keeps only one listener, so a later setter would also replace this one.
                    box.setOnCheckedChangeListener(null)
                    producer
                            .cancel()
                }
    }

}
