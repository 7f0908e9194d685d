/*
 * Passes text only while the holder has a bound item: the FormPage built here is non-null exactly
 * when holder.item is, so the result equals item != null.
 */
package app.review;

import com.sc.mfclocal.model.entity.FormPage;

public final class FormPageTextPredicate<T> implements io.reactivex.functions.Predicate {

    public final ReviewPageViewHolder holder;

    @Override
    public final boolean test(Object o) {
        String text = (String) o;
        FormPage page = (FormPage) this.holder.item;
        return (page == null ? null : new FormPage(page.getPage(), text)) != null;
    }

    public FormPageTextPredicate(ReviewPageViewHolder holder) {
        super();
        this.holder = holder;
    }
}
