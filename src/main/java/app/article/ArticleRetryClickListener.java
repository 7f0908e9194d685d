package app.article;

import android.view.View;

import com.sc.mfclocal.navigation.MfcScreen;

import app.filial.FilialDetailsFragment;
import app.registration2.WhereToRegisterFragment;

/** One click listener for several views; kind picks the branch and the type target is cast to. */
public final class ArticleRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ArticleRetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((WhereToRegisterFragment) target).showServiceTypeDropDown();
        } else {
            FilialDetailsFragment fragment = (FilialDetailsFragment) target;
            fragment.presenter.navigateTo(new MfcScreen.FilialAdditional(fragment.filialSlug));
        }
    }
}
