/*
 * Holds three pieces of drawer auth state. Each is a writable MutableStateFlow paired with a
 * read-only StateFlow view of the same flow, so MainViewModel and LogoutResultHandler write the
 * values while observers can only read them.
 */
package app.drawer;

import com.sc.mfclocal.model.entity.UserInfo;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AuthStateHolder {
    public final MutableStateFlow<Boolean> loggedOut;
    public final StateFlow<Boolean> loggedInSink;
    public final MutableStateFlow<UserInfo> logoutState;
    public final StateFlow<UserInfo> logoutSink;
    public final MutableStateFlow<Boolean> loadingState;
    public final StateFlow<Boolean> loadingSink;

    public AuthStateHolder() {
        Boolean bool = Boolean.FALSE;
        this.loggedOut = com.jalnenex.circular_reveal_dialog.g_2.h(bool);
        // loggedInSink is a view of loggedOut, so it carries the same value, which
        // LogoutResultHandler sets to true after a successful logout.
        this.loggedInSink = FlowKt.asStateFlow(this.loggedOut);
        this.logoutState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
        this.logoutSink = FlowKt.asStateFlow(this.logoutState);
        this.loadingState = com.jalnenex.circular_reveal_dialog.g_2.h(bool);
        this.loadingSink = FlowKt.asStateFlow(this.loadingState);
    }
}
