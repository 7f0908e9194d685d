/*
 * Lists FormPage items and creates a ReviewPageViewHolder for each row. pageSubject is the stream
 * that ReviewFragment.pagesChanges exposes to the view model.
 */
package app.review;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.model.entity.FormPage;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class ReviewPageAdapter extends BaseAdapter<FormPage> {

    public final io.reactivex.subjects.PublishSubject<FormPage> pageSubject = io.reactivex.subjects.PublishSubject.create();

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new ReviewPageViewHolder(parent);
    }
}
