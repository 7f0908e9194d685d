package feedback;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.model.entity.FormPage;

import io.reactivex.subjects.PublishSubject;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

/** The feedback form's pages, one FormPagePresenter row each; edited pages come out on pageEvents. */
public final class FeedbackPagesAdapter extends BaseAdapter<FormPage> {
    public final PublishSubject<FormPage> pageEvents = PublishSubject.create();

    @Override
    public final BaseViewHolder<FormPage> onCreateViewHolder(RecyclerView parent, int viewType) {
        return new FormPagePresenter(parent, this);
    }
}
