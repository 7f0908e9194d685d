/*
 * Adapter for FilialDetails rows; every view type gets a FilialDetailsViewHolder, so typeId is
 * never read.
 */
package norbeza;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import com.sc.mfclocal.model.entity.FilialDetails;

public final class NorbeZaAdapter extends BaseAdapter<FilialDetails> {
    @Override
    public final BaseViewHolder onCreateViewHolder(final RecyclerView parent, final int typeId) {
        return new FilialDetailsViewHolder(parent);
    }
}
