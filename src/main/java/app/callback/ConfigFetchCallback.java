package app.callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.RemoteConfigWrapper;

/** Once the settings are applied, fetches and activates the remote values, then logs them all. */
public final class ConfigFetchCallback implements OnCompleteListener<Void> {
    private final RemoteConfigWrapper wrapper;

    public ConfigFetchCallback(RemoteConfigWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete(Task<Void> task) {
        wrapper.remoteConfig.fetchAndActivate().addOnCompleteListener(activated -> wrapper.logAll());
    }
}
