/*
 * Holds the views of an option row for data binding: a selection indicator, a title and optional
 * trailing views, plus the SelectionState item and a selection value that layout expressions can
 * read. Three constructors cover the row variants. The zero passed to the superclass means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.binding2.SelectionState;

public abstract class ItemOptionBinding extends ViewDataBinding {

    public Integer selection;
    public final View indicator;
    public SelectionState item;

    public final AppCompatTextView titleText;
    public View trailingView;

    public View trailingText;

    public ItemOptionBinding(Object componentProvider, View root, AppCompatRadioButton radioButton,
                             AppCompatTextView titleText, AppCompatTextView view, AppCompatTextView textView) {

        super(componentProvider, root, 0);

        // The indicator is typed as a plain View so the radio-button row and the two image rows
        // share one field.
        this.indicator = radioButton;

        this.titleText = titleText;
        this.trailingView = view;
        this.trailingText = textView;
    }

    public ItemOptionBinding(Object componentProvider, View root, AppCompatImageView imageView,
                             AppCompatTextView titleText, View view) {

        super(componentProvider, root, 0);

        // This variant sets trailingView only, so trailingText stays null and callers must check
        // it before use.
        this.indicator = imageView;

        this.titleText = titleText;
        this.trailingView = view;
    }

    public ItemOptionBinding(Object componentProvider, View root, AppCompatImageView imageView,
                             AppCompatTextView titleText, AppCompatTextView textView) {

        super(componentProvider, root, 0);

        // This variant sets trailingText only and leaves trailingView null.
        this.indicator = imageView;

        this.titleText = titleText;
        this.trailingText = textView;
    }
}
