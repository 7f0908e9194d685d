/*
 * Binds an EditText to a stream of text changes and lets code set its text. setText clears the
 * updating flag while it changes the text and sets it again afterwards. textChanges hands this
 * binder to TextChangesFunction as its filter, so that flag is available when deciding which
 * changes are emitted.
 */
package app.flow;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.Observable;

public final class TextInputBinder {
    public final EditText editText;
    public boolean updating;

    public TextInputBinder(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
        this.updating = true;
        // Saving is disabled so the platform does not restore old text over the text set through
        // setText.
        appCompatEditText.setSaveEnabled(false);
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.updating = false;
        // The text is replaced only when it differs, and the cursor then moves to the end.
        if (!Intrinsics.areEqual(this.editText.getText().toString(), str)) {
            this.editText.setText(str);
            this.editText.setSelection(this.editText.getText().length());
        }
        this.updating = true;
    }

    public final Observable<String> textChanges() {
        EditText editText = this.editText;
        Intrinsics.checkParameterIsNotNull(editText, "$this$textChanges");
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> textViewTextObservable = RxTextView.textChanges(editText);
        // skipInitialValue drops the current text, so only later changes are emitted.
        return textViewTextObservable.skipInitialValue().filter(new TextChangesFunction(this)).map(CharSequence::toString);
    }
}
