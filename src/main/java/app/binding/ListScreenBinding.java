/*
 * Holds the views of a list screen: a scroll container, a RecyclerView, and title and subtitle
 * text views. A concrete subclass finds these in the inflated layout and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ListScreenBinding(Object bindingComponent, View root,
            NestedScrollView scrollView, RecyclerView recyclerView, AppCompatTextView title,
            AppCompatTextView subtitle) {
        // Passing 0 means this binding watches no observable fields of its own.
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
    }
}
