// Stand-in for Yandex MapKit's MapKit (com.yandex.android:maps.mobile), not served: no map engine runs.
package com.yandex.mapkit;

public final class MapKit {
    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
