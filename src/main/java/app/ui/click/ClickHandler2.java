package app.ui.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.navigation.MfcScreen;

import app.data.FilialMapper;
import app.registration.RegistrationInput;
import app.servicedetail.ServiceDetailAdapter;
import app.servicedetails.CalcDateHolder;
import app.servicedetails.ServiceZenlaviaHolder;
import filial2.FilialAdditionalFragment;
import filial2.FilialAdditionalViewState;

/**
 * Click listeners the release build merged into one class; kind picks the action and the type of
 * target. Kind 2: the filial screen's register button opens the booking for the shown filial;
 * kind 4: close the image viewer; kind 6: the service's other-offices (portal) row sends a click to
 * the details adapter's textClicks; kind 7: the ready-date office field opens its drop-down of offices.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            FilialAdditionalFragment fragment = (FilialAdditionalFragment) target;
            FilialDetails details = ((FilialAdditionalViewState) fragment.getCurrentViewState()).filialDetails;
            RegistrationInput input = new RegistrationInput.NewInput(null,
                    details == null || details.getFilial() == null ? null : FilialMapper.toZenlaviaResult(details.getFilial()), 1);
            fragment.presenterFactory.navigateTo(new MfcScreen.Registration(input));
        } else if (kind == 4) {
            ((DialogFragment) target).dismiss();
        } else if (kind == 6) {
            ((ServiceDetailAdapter) ((ServiceZenlaviaHolder) target).adapter).textClicks.call(new Object());
        } else if (kind == 7) {
            ((CalcDateHolder) target).showFilialDropDown();
        }
    }
}
