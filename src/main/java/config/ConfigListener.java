package config;

import io.reactivex.functions.Consumer;

import logging.RemoteConfigLog;

/** Logs a failed settings load; the stream goes on without the fresh settings. */
public final class ConfigListener implements Consumer<Throwable> {
    public final int kind;

    public ConfigListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        RemoteConfigLog.logError("loadSettings", error);
    }
}
