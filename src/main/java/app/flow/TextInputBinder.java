package app.flow;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.TextViewTextObservable;
import whereToGo.ResultMapper;

public final class TextInputBinder {
    public final EditText editText;
    public boolean updating;

    /**
     * With saving disabled the view does not restore its own text, so the text has to be set again
     * through setText.
     */
    public TextInputBinder(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
        this.updating = true;
        appCompatEditText.setSaveEnabled(false);
    }

    public final void setText(String str) {
        Intrinsics.e(str, "text");
        // updating is false only while this method runs.
        this.updating = false;
        // Equal text is not set again, so the cursor stays where it is; after a change the cursor
        // moves to the end.
        if (!Intrinsics.areEqual(this.editText.getText().toString(), str)) {
            this.editText.setText(str);
            this.editText.setSelection(this.editText.getText().length());
        }
        this.updating = true;
    }

    public final gd.y_2 textChanges() {
        EditText editText = this.editText;
        Intrinsics.f(editText, "$this$textChanges");
        TextViewTextObservable textViewTextObservable = new TextViewTextObservable(editText);
        return new gd.y_2<>(new gd.p_2<>(textViewTextObservable.new DelegatingSource(), new TextChangesFunction(this)), new ResultMapper(16));
    }
}
