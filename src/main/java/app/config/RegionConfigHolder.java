package app.config;

/** The app is built for one region: Komi (R package com.sc.mfckomi). */
public final class RegionConfigHolder {
    private static final RegionConfig regionConfig = new KomiConfig();

    public static RegionConfig getRegionConfig() {
        return regionConfig;
    }
}
