/*
 * A predicate on message strings that passes only while the presenter's formPage is non-null; the
 * FormPage it builds is never null, so the message text itself does not decide.
 */
package feedback;

import com.sc.mfclocal.model.entity.FormPage;

public final class FormPageMessageFilter<T> implements xc.g_2
{
    public final FormPagePresenter presenter;

    public FormPageMessageFilter(FormPagePresenter pagePresenter)
    {
        presenter = pagePresenter;
    }

    @Override
    public final boolean test(Object it)
    {
        String message = (String)it;
        FormPage formPage = (FormPage)presenter.formPage;
        return (formPage == null ? null : new FormPage(formPage.getPage(), message)) != null;
    }
}
