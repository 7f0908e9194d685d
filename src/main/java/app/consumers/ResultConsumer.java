package app.consumers;

import io.reactivex.functions.BiConsumer;
import logging.RemoteConfigLog;

/** Kind 5: end of the manage options prefetch; the value is cached elsewhere, an error is only logged. */
public final class ResultConsumer implements BiConsumer {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Object error) {
        if (error != null) RemoteConfigLog.logError("RegistrationRepoImpl getManageOptions", (Throwable) error);
    }
}
