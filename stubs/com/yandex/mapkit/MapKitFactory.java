// Stand-in for Yandex MapKit's MapKitFactory (com.yandex.android:maps.mobile), not served.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static MapKit instance;

    private MapKitFactory() {
    }

    /**
     * The context is ignored here; unlike MapKit, no map engine starts.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
