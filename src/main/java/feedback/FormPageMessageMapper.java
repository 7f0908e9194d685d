/*
 * Wraps a message string in a new FormPage with the presenter's current page number, or returns
 * null when the presenter has no formPage.
 */
package feedback;

import com.sc.mfclocal.model.entity.FormPage;

public final class FormPageMessageMapper<T, R> implements xc.f_2
{
    public final FormPagePresenter presenter;

    public FormPageMessageMapper(FormPagePresenter pagePresenter)
    {
        presenter = pagePresenter;
    }

    @Override
    public final Object apply(Object it)
    {
        String message = (String)it;
        FormPage formPage = (FormPage)presenter.formPage;
        return formPage == null ? null : new FormPage(formPage.getPage(), message);
    }
}
