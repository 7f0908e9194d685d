/*
 * Shows the registration agreement in an AlertDialog whose text loads in the background, and hands
 * confirmation to a ConfirmAgreementAction built for this dialog. onCreate fetches the
 * registration repository, onCreateDialog builds the dialog and starts the load, and onDestroyView
 * cancels the load.
 */
package registration.personalinfo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.data.CacheStore;
import app.data.FilialMapper;
import app.mapping.ResultMapper;
import app.repository.StorageRepository;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.BlockingMultiObserver;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;


public final class RegistrationAgreementDialog extends DialogFragment {
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Read by ConfirmAgreementAction to pick the registration entry to update.
     */
    public long recordId = -1L;
    public int revealCenterX = -1;
    public int revealCenterY = -1;
    public StorageRepository registrationRepo;
    private io.reactivex.disposables.Disposable agreementDisposable;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // registrationRepo is set in onCreate, which the fragment lifecycle runs before
        // onCreateDialog.
        Single agreementSource = this.registrationRepo.getStorage();
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // The load fails with a timeout error if it takes over 5 seconds.
        Single delayed = agreementSource.timeout(5, unit, scheduler);

        ResultMapper mapper = new ResultMapper(6);

        // Any error, timeout included, is replaced by the default agreement string, so the
        // subscriber only ever gets text.
        Single observable = delayed.map(mapper).onErrorReturnItem(getString(com.sc.mfckomi.R.string.registration_agreement_default));

        // The text is loaded off the main thread and set on the dialog once it arrives;
        // it must be a String.
        String agreementText = "";

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        String title = getString(com.sc.mfckomi.R.string.registration_agreement_title);
        builder.setTitle(title);
        builder.setMessage(agreementText);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(com.sc.mfckomi.R.string.registration_i_agree, null);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A subscription from an earlier onCreateDialog is disposed so its late result does not
        // reach the old dialog.
        if (this.agreementDisposable != null) {
            this.agreementDisposable.dispose();
        }
        // Loads on the IO scheduler and delivers through a main-looper Handler, since setMessage
        // changes a view.
        this.agreementDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(text -> dialog.setMessage((String) text));

        com.jalnenex.circular_reveal_dialog.e.a(this, dialog, new ConfirmAgreementAction(this), this.revealCenterX, this.revealCenterY, 400L);

        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CacheStore stores = FilialMapper.diManager;
        this.registrationRepo = stores.appComponent.registrationRepoProvider.get();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending result from touching the dialog after its view is gone.
        if (this.agreementDisposable != null) {
            this.agreementDisposable.dispose();
            this.agreementDisposable = null;
        }
        this.cache.clear();
    }
}
