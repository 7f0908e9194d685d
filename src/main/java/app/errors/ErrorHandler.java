package app.errors;

import io.reactivex.functions.Consumer;
import logging.RemoteConfigLog;

/** Kind 1: logs the manage options that the registration repository has loaded. */
public final class ErrorHandler implements Consumer {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        RemoteConfigLog.log("RegistrationRepoImpl getManageOptions " + value);
    }
}
