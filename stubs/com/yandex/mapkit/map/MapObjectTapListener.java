// Stand-in for Yandex MapKit's MapObjectTapListener (com.yandex.android:maps.mobile), not served.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    /** True when the tap was handled. */
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
