/*
 * Receives the logout result for MainViewModel and writes it into its AuthStateHolder. Either
 * outcome clears the loading flag, and only success also clears the user info and marks the
 * session logged out.
 */
package app.drawer;

import android.util.Log;

import callback.ResultCallback;
import errors.ErrorResult;

public final class LogoutResultHandler implements ResultCallback {
    public final MainViewModel holder;

    public LogoutResultHandler(MainViewModel mainViewModel) {
        this.holder = mainViewModel;
    }

    @Override
    public final void onError(ErrorResult errorResult) {
        // On error the user info and the logged-out flag keep their previous values.
        this.holder.authState.loadingState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        Log.d("Logs", "logout = " + ((Boolean) obj).booleanValue());
        this.holder.authState.loadingState.setValue(Boolean.FALSE);
        // the session is gone: the drawer shows no user and no sign-in-only items
        this.holder.authState.logoutState.setValue(null);
        this.holder.authState.loggedOut.setValue(Boolean.TRUE);
    }
}
