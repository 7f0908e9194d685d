package app.cabinet;

import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.navigation.MfcScreen;

import app.servicedetail.ServiceDetailsFragment;
import io.reactivex.functions.Consumer;

/** Callback merged for several screens by kind; kind 5: a filial tapped on the service details screen opens its details. */
public final class SwitchingCallback implements Consumer {
    public final int kind;
    public final Object owner;

    public SwitchingCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        ((ServiceDetailsFragment) owner).router.navigateTo(new MfcScreen.FilialDetails(((Service.Filial) obj).getSlug()));
    }
}
