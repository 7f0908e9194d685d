/*
 * Adapter for FilialAvgTime rows, where every view holder uses the filial-time layout whatever
 * view type is asked for.
 */
package whereToGo;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.model.entity.FilialAvgTime;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class FilialTimeAdapter extends BaseAdapter<FilialAvgTime> {
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new WhereToGoViewHolder(parent, WhereToGoViewHolder.TYPE_FILIAL_TIME);
    }
}
