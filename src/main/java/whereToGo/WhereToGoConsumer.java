/*
 * Click and result handlers chosen by a type code, each acting on the object held in target. Case
 * 0 opens filial details from a list click. Cases 1 and 2 push fixed events onto a view model's
 * event subject. The default opens the selected service's web page in an external viewer.
 */
package whereToGo;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.r_2;

import app.config.RegionConfigHolder;
import app.personalinfo.PersonalInfoUiEvent;
import app.registration2.WhereToRegisterViewModel;
import app.review.ReviewSendResult;
import app.review.ReviewViewModel;
import app.servicedetail.SearchState;
import app.servicedetail.ServiceDetailsFragment;

import mvi.ViewModelPresenter;

import com.sc.mfclocal.model.entity.FilialAvgTime;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import pf.Router;

public final class WhereToGoConsumer implements Consumer {
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0: {
                final WhereToGoFragment fragment = (WhereToGoFragment) this.target;
                final FilialAvgTime state = (FilialAvgTime) value;
                final Router router = fragment.router;
                // The router is set in WhereToGoFragment.onCreate, and a click before that throws
                // UninitializedPropertyAccessException.
                if (router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                }

                // Details are opened by the clicked filial's slug, not by its numeric id.
                router.navigateTo(new MfcScreen.FilialDetails(state.getFilial().getSlug()));
                return;
            }
            case 1: {
                final ViewModelPresenter presenter = (WhereToRegisterViewModel) this.target;
                presenter.events.onNext(PersonalInfoUiEvent.EditClick.INSTANCE);
                return;
            }
            case 2: {
                final ViewModelPresenter presenter = (ReviewViewModel) this.target;
                presenter.events.onNext(ReviewSendResult.SendSucceeded.INSTANCE);
                return;
            }
            default: {
                final ServiceDetailsFragment fragment = (ServiceDetailsFragment) this.target;
                // Only the current view state's service is used, and the click value is ignored.
                // With no service or no full name, nothing happens.
                final Service service = ((SearchState) fragment.getViewState()).service;
                if (service != null) {
                    final String fullName = service.getFullName();
                    if (fullName != null) {
                        // Opens the service page on the region's site
                        final String url = r_2.g(new StringBuilder(), RegionConfigHolder.getRegionConfig().baseUrl, fullName);
                        // ACTION_VIEW hands the URL to whatever app handles it, and no result is
                        // awaited.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                }
                return;
            }
        }
    }

    /**
     * The type decides how target is cast, so a mismatch fails with ClassCastException on the
     * first accept.
     */
    public WhereToGoConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
