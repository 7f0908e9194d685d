package feedback;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FormPage;

import app.flow.TextInputBinder;
import recycler.BaseViewHolder;

/** Row of the feedback pages list: edits one page's text; each edit goes to the adapter's pageEvents as a new FormPage. */
public final class FormPagePresenter extends BaseViewHolder<FormPage> {
    public static final int DEFAULT_CODE = 0;
    public FormPage formPage;
    public final TextInputBinder editor;

    public FormPagePresenter(RecyclerView parent, FeedbackPagesAdapter pagesAdapter) {
        super(parent, R.layout.item_review_page);
        editor = new TextInputBinder((TextInputEditText) itemView.findViewById(R.id.editText));
        // Same as FormPageMessageFilter/FormPageMessageMapper: an edit counts only while a page is bound.
        editor.textChanges().filter(text -> formPage != null)
                .subscribe(text -> pagesAdapter.pageEvents.onNext(new FormPage(formPage.getPage(), text)));
    }

    @Override
    public void bind(FormPage page) {
        item = page;
        formPage = page;
        ((TextInputLayout) itemView.findViewById(R.id.textInputLayout)).setHint(itemView.getResources().getString(page.getPage().getHintRes()));
        editor.setText(page.getText());
    }
}
