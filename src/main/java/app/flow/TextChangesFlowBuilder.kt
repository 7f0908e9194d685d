/*
 * Feeds an EditText's text changes into a channel-backed flow. build attaches a TextChangesWatcher
 * that offers each new text to the producer, then suspends until the producer closes and removes
 * the watcher. Only onTextChanged forwards anything; the other two callbacks do nothing.
 */
package app.flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * A helper class that feeds the given [ProducerScope]
 * with the text changes of the [EditText].
 */
class TextChangesFlowBuilder(
        private val editText: EditText
) {
    @ExperimentalCoroutinesApi
    internal suspend fun build(
            producer: ProducerScope<CharSequence?>
    ) {
        val watcher =
                TextChangesWatcher(
                        producer
                )
        editText
                .addTextChangedListener(watcher)
        producer
                .awaitClose {
                    // The same watcher instance must be removed, so the field no longer holds the
                    // producer once collection ends.
                    editText
                            .removeTextChangedListener(
                                    watcher
                            )
                }
    }

    class TextChangesWatcher(
            private val producer: ProducerScope<CharSequence?>
    ) : TextWatcher {
        override fun afterTextChanged(
                s: Editable?
        ) { }

        override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
        ) { }

        override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
        ) {
            // trySend never suspends, which this plain callback requires; if the channel is full
            // or closed, this text is dropped rather than delivered.
            producer
                    .trySend(
                            s
                    )
        }
    }
}
