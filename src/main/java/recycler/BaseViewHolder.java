package recycler;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import identity.Identifiable;

/** Row inflated from a layout; a tap on the row sends its item to the adapter's itemClicks. */
public abstract class BaseViewHolder<T extends Identifiable> extends RecyclerView.ViewHolder {
    public T item;
    public BaseAdapter<T> adapter;

    public BaseViewHolder(RecyclerView parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null && item != null) adapter.itemClicks.onNext(item);
            }
        });
    }

    public void bind(T m) {
        item = m;
    }
}
