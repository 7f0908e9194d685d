package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView the app's view inflater puts in place of every RecyclerView tag. */
public class FlowRecyclerView extends RecyclerView {

    public FlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
