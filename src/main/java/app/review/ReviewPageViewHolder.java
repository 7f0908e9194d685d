/*
 * Row for one review form page: bind stores the page in item, sets the hint from the page kind and
 * fills the editor. Text edits are kept only while an item is bound and are turned into new
 * FormPage values by FormPageTextPredicate and FormPageTextMapper, both of which read item.
 */
package app.review;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import additionalservices.ActionConsumer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FormPage;

import io.reactivex.Observable;

import identity.Identifiable;

import app.flow.TextInputBinder;

import recycler.BaseViewHolder;

@SuppressLint("CheckResult")
public final class ReviewPageViewHolder extends BaseViewHolder {

    public static final int FLAG = 0;

    public final TextInputBinder editor;

    @Override
    public final void bind(Identifiable model) {
        FormPage page = (FormPage)model;
        View itemView = this.itemView;

        // item is set before the text, so any change event raised by setText is paired with this
        // page and not with the row's previous one.
        this.item = page;
        ((TextInputLayout)itemView.findViewById(R.id.textInputLayout))
                .setHint(itemView.getResources().getString(page.getPage().getHintRes()));
        editor.setText(page.getText());
    }

    public ReviewPageViewHolder(RecyclerView parent) {
        super(parent, R.layout.item_review_page);
        TextInputEditText text = (TextInputEditText)itemView.findViewById(R.id.editText);
        this.editor = new TextInputBinder(text);

        // Изменения текста превращаются в новую страницу формы, пока к холдеру привязана страница
        Observable textChanges = this.editor.textChanges();
        FormPageTextPredicate<Object> predicate = new FormPageTextPredicate<>(this);
        Observable filtered = textChanges.filter(predicate);
        FormPageTextMapper<Object, Object> mapper = new FormPageTextMapper<>(this);
        Observable pages = filtered.map(mapper);
        ActionConsumer consumer = new ActionConsumer(4, this);
        // The pipeline is subscribed once per holder. Rebinding changes only item, so the same
        // pipeline serves every page the row shows.
        pages.subscribe(consumer);
    }
}
