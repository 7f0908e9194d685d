/*
 * Shows the PIN keypad as plain text rows built in code and bound from DigitPad's items. A tap
 * passes the row's position to DigitPad.select, and the screen reads the selection through
 * valueFlow.
 */
package app.authpin.flow

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.recyclerview.widget.RecyclerView
import app.authpin.AuthPinKeypad
import keypad.DigitPad
import kotlinx.coroutines.flow.Flow

/** Keypad adapter of the PIN screen: a tap selects the key; the fingerprint key shows only when biometrics work. */
class DigitItem(fragment: AuthPinFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AuthPinKeypad {
    override val digitViewModel = DigitPad(BiometricManager.from(fragment.requireContext()), fragment.viewModel.pinViewModel.userSettingsRepo)

    fun valueFlow(): Flow<keypad.DigitItem?> = digitViewModel.selectedItem

    override fun getItemCount() = digitViewModel.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER; textSize = 28f; minHeight = 160
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = digitViewModel.items[position]
        val view = holder.itemView as TextView
        // Type 2 shows the erase sign. Type 3 shows the fingerprint sign while biometrics are
        // enabled and stays blank and disabled otherwise. Every other type shows its title.
        view.text = when (item.type) { 2 -> "⌫"; 3 -> if (digitViewModel.userSettings.isEnabled) "☝" else ""; else -> item.title }
        view.isEnabled = item.type != 3 || digitViewModel.userSettings.isEnabled
        // The position is read when the click happens, so the tap selects the row's current item.
        view.setOnClickListener { digitViewModel.select(holder.bindingAdapterPosition) }
    }
}
