package feedback;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FormPage;

import io.reactivex.subjects.PublishSubject;

import app.flow.TextInputBinder;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

/** The feedback form's pages: each row edits one page's text; every edit goes out on pageEvents as a new FormPage. */
public final class FeedbackPagesAdapter extends BaseAdapter<FormPage> {
    public final PublishSubject<FormPage> pageEvents = PublishSubject.create();

    @Override
    public final BaseViewHolder<FormPage> onCreateViewHolder(RecyclerView parent, int viewType) {
        return new PageHolder(parent);
    }

    final class PageHolder extends BaseViewHolder<FormPage> {
        final TextInputBinder editor;

        PageHolder(RecyclerView parent) {
            super(parent, R.layout.item_review_page);
            editor = new TextInputBinder((TextInputEditText) itemView.findViewById(R.id.editText));
            editor.textChanges().filter(text -> item != null)
                    .subscribe(text -> pageEvents.onNext(new FormPage(item.getPage(), text)));
        }

        @Override
        public void bind(FormPage page) {
            item = page;
            ((TextInputLayout) itemView.findViewById(R.id.textInputLayout)).setHint(itemView.getResources().getString(page.getPage().getHintRes()));
            editor.setText(page.getText());
        }
    }
}
