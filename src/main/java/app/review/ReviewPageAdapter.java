package app.review;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.model.entity.FormPage;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class ReviewPageAdapter extends BaseAdapter<FormPage> {

    /**
     * ReviewFragment.pagesChanges returns this same object on every call as the stream of edited
     * pages.
     */
    public final rd.c_2<FormPage> pageSubject = new rd.c_2<>();

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new ReviewPageViewHolder(parent);
    }
}
