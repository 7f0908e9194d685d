/*
 * Turns a checkbox's or a text field's changes into cold Flows. Each collector installs a listener
 * when it starts and removes it when collection ends. onStart emits the current value first, so a
 * collector never waits for a change.
 */
@file:JvmName("ViewFlows")

package app.field.flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/** The box's checked state: the current one first, then each change. */
fun checkedStates(box: CompoundButton): Flow<Boolean> = callbackFlow {
    // trySend drops a value instead of suspending when the buffer is full or the flow has closed.
    box.setOnCheckedChangeListener { _, checked -> trySend(checked) }
    awaitClose { box.setOnCheckedChangeListener(null) }
}.onStart { emit(box.isChecked) }

/** The field's text: the current one first, then each change. */
fun textStates(field: TextView): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s)
        }
        override fun afterTextChanged(s: Editable) {}
    }
    // Text watchers add up, so each collector gets its own watcher.
    field.addTextChangedListener(watcher)
    awaitClose { field.removeTextChangedListener(watcher) }
}.onStart { emit(field.text) }
