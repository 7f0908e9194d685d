package com.sc.mfclocal;

import android.app.Application;

import app.data.CacheStore;
import app.data.FilialMapper;

/** Creates the DI container when the process starts, so every screen's createViewModel finds it. */
public final class MfcApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FilialMapper.diManager = new CacheStore(this);
    }
}
