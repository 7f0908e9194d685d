package app.drawer;

import state.ImmutableLiveData;
import state.LiveValue;

/**
 * Each LiveValue is paired with an ImmutableLiveData built over it. Starting values are false,
 * null and false.
 */
public final class AuthStateHolder {
    public final LiveValue loggedOut;
    public final ImmutableLiveData loggedOutSink;
    public final LiveValue logoutState;
    public final ImmutableLiveData logoutSink;
    public final LiveValue loadingState;
    public final ImmutableLiveData loadingSink;

    public AuthStateHolder() {
        Boolean bool = Boolean.FALSE;
        this.loggedOut = com.jalnenex.circular_reveal_dialog.g_2.h(bool);
        this.loggedOutSink = new ImmutableLiveData<>(this.loggedOut);
        this.logoutState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
        this.logoutSink = new ImmutableLiveData<>(this.logoutState);
        this.loadingState = com.jalnenex.circular_reveal_dialog.g_2.h(bool);
        this.loadingSink = new ImmutableLiveData<>(this.loadingState);
    }
}
