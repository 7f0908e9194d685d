/*
 * Abstract binding for a request row. It holds text views for the comment, date, name, request
 * number and status, plus a RequestItemsAdapter model and an Integer position that subclasses read
 * when binding; it tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import requestitems.RequestItemsAdapter;

public abstract class StatesItemBaseBinding extends ViewDataBinding {

    public RequestItemsAdapter model;

    public Integer position;

    public final AppCompatTextView commentView;

    public final AppCompatTextView dateView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView requestView;

    public final AppCompatTextView statusView;

    public StatesItemBaseBinding(Object component, View root, AppCompatTextView commentView, AppCompatTextView dateView, AppCompatTextView nameView, AppCompatTextView requestView, AppCompatTextView statusView) {
        super(component, root, 0);
        this.commentView = commentView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.requestView = requestView;
        this.statusView = statusView;
    }
}
