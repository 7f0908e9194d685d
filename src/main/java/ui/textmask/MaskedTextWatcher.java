/*
 * Formats an EditText's text through PhoneMask as the user types. onTextChanged masks the new text
 * and stores the masked string and caret in text and cursorPosition. afterTextChanged then writes
 * that stored state into the Editable, relying on TextWatcher calling onTextChanged before
 * afterTextChanged. Gaining focus reformats the whole field with the caret at its end. Each
 * extracted value goes to the listener, while externalWatcher receives only the before and after
 * callbacks.
 */
package ui.textmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.model.CaretString;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import app.mask.PhoneMask;

import registration.personalinfo.PhoneFormatWatcher;

public final class MaskedTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Set in onTextChanged and applied in afterTextChanged. It must not exceed the length of text,
     * or setSelection throws.
     */
    public int cursorPosition;
    public final boolean formatOnFocus;
    public ValueListener listener;
    /**
     * A weak reference does not keep the view reachable. Once it is cleared, every view call is
     * skipped, but text and cursorPosition are still updated.
     */
    public final WeakReference<EditText> editTextRef;
    public final PhoneMask formatter;
    public String text = "";
    public TextWatcher externalWatcher;

    public interface ValueListener {
        void onValueChanged(String value);
    }

    public MaskedTextWatcher(TextInputEditText textInputEditText, PhoneFormatWatcher phoneFormatWatcher) {
        PhoneMask.Companion.getClass();
        this.formatter = PhoneMask.Companion.getInstance();
        // Always true here, so focus gain always reformats. The flag passed to applyMask in
        // onTextChanged then reduces to "not a deletion".
        this.formatOnFocus = true;
        this.externalWatcher = null;
        this.listener = phoneFormatWatcher;
        this.editTextRef = new WeakReference<>(textInputEditText);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editTextRef.get();
        if (editText != null) {
            // The watcher detaches before replace because replacing the Editable fires the view's
            // watchers again. Staying attached would re-enter onTextChanged and afterTextChanged
            // on its own output.
            editText.removeTextChangedListener(this);
        }
        if (editable != null) {
            editable.replace(0, editable.length(), this.text);
        }
        EditText editText2 = this.editTextRef.get();
        if (editText2 != null) {
            editText2.setSelection(this.cursorPosition);
        }
        EditText editText3 = this.editTextRef.get();
        if (editText3 != null) {
            // Re-attaching only after the selection is set means the next user edit is masked
            // again.
            editText3.addTextChangedListener(this);
        }
        TextWatcher textWatcher = this.externalWatcher;
        if (textWatcher != null) {
            // The external watcher sees the Editable after it already holds the masked text.
            textWatcher.afterTextChanged(editable);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcher textWatcher = this.externalWatcher;
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        String input;
        if (this.formatOnFocus && hasFocus) {
            EditText editText = this.editTextRef.get();
            CharSequence currentText = editText != null ? editText.getText() : null;
            // Throws when the view has been collected or its text is null. Both cases end in the
            // same throw.
            if (currentText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (currentText.length() == 0) {
                input = "";
            } else {
                EditText editText2 = this.editTextRef.get();
                input = String.valueOf(editText2 != null ? editText2.getText() : null);
            }
            // The caret is placed at the end of the current text. For example, a 10-character
            // input is masked with the caret at 10.
            PhoneMask.MaskResult result = this.formatter.applyMask(new CaretString(input, input.length()), this.formatOnFocus);
            EditText editText3 = this.editTextRef.get();
            if (editText3 != null) {
                editText3.setText(result.caretString.string);
            }
            EditText editText4 = this.editTextRef.get();
            if (editText4 != null) {
                editText4.setSelection(result.caretString.caretPosition);
            }
            ValueListener valueListener = this.listener;
            if (valueListener != null) {
                // The listener receives the extracted value, not the masked display string.
                valueListener.onValueChanged(result.extractedValue);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Only a change that removes characters without inserting any counts as a deletion.
        boolean isDeletion = before > 0 && count == 0;
        PhoneMask phoneMask = this.formatter;
        String input = charSequence.toString();
        // On deletion the caret stays at the start of the change, otherwise it moves past the inserted text
        PhoneMask.MaskResult result = phoneMask.applyMask(new CaretString(input, isDeletion ? start : count + start), this.formatOnFocus && !isDeletion);
        this.text = result.caretString.string;
        // On deletion the caret stays where the removal started, ignoring the mask's caret. For
        // example, deleting one character at 5 leaves the cursor at 5, while typing one character
        // at 3 uses the mask's caret computed from 4.
        this.cursorPosition = !isDeletion ? result.caretString.caretPosition : start;
        ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onValueChanged(result.extractedValue);
        }
    }
}
