package registration.personalinfo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.n_2;

import app.data.CacheStore;
import app.data.FilialMapper;
import app.mapping.ResultMapper;
import app.repository.StorageRepository;

import gd.m_2;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import tc.q;
import tc.r_2;

public final class RegistrationAgreementDialog extends n_2 {
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * The -1 defaults are passed unchanged to the reveal call.
     */
    public long recordId = -1L;
    public int revealCenterX = -1;
    public int revealCenterY = -1;
    public StorageRepository registrationRepo;

    @Override
    public final Dialog V0() {
        // registrationRepo is only assigned in p0, so this needs p0 to have run first.
        m_2 agreementSource = this.registrationRepo.getStorage();
        TimeUnit unit = TimeUnit.SECONDS;
        q scheduler = qd.a_2.b;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        hd.m_2 delayed = new hd.m_2<>(agreementSource, unit, scheduler);

        ResultMapper mapper = new ResultMapper(6);

        r_2 observable = new hd.i_2<>(delayed, mapper).e(f0(com.sc.mfckomi.R.string.registration_agreement_default));

        bd.e observer = new bd.e<>();
        observable.a(observer);
        // The text is resolved before the builder is created, so the dialog shows the value
        // obtained here; it must be a String.
        String agreementText = (String) observer.d();

        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(M0());
        String title = f0(com.sc.mfckomi.R.string.registration_agreement_title);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.f = agreementText;
        // Both buttons get null listeners; acceptance is applied by ConfirmAgreementAction, passed
        // with the stored reveal center.
        builder.b(android.R.string.cancel, null);
        builder.c(com.sc.mfckomi.R.string.registration_i_agree, null);

        androidx.appcompat.app.b_2 dialog = builder.a();

        com.jalnenex.circular_reveal_dialog.e.a(this, dialog, new ConfirmAgreementAction(this), this.revealCenterX, this.revealCenterY, 400L);

        return dialog;
    }

    @Override
    public final void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);

        CacheStore stores = FilialMapper.diManager;
        this.registrationRepo = stores.primaryCache.container.registrationRepoProvider.get();
    }

    @Override
    public final void s0() {
        super.s0();
        // Clears the cache in s0; it holds nothing outside that call.
        this.cache.clear();
    }
}
