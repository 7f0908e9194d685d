/*
 * Turns edited text into a new FormPage with the same page kind as the holder's bound item. It
 * returns null when the holder has no item, a case FormPageTextPredicate filters out first.
 */
package app.review;

import com.sc.mfclocal.model.entity.FormPage;

public final class FormPageTextMapper<T, R> implements io.reactivex.functions.Function {

    public final ReviewPageViewHolder holder;

    @Override
    public final Object apply(Object o) {
        String text = (String) o;
        FormPage page = (FormPage) this.holder.item;
        return page == null ? null : new FormPage(page.getPage(), text);
    }

    public FormPageTextMapper(ReviewPageViewHolder holder) {
        super();
        this.holder = holder;
    }
}
