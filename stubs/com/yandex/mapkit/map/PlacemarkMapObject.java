// Stand-in for Yandex MapKit's PlacemarkMapObject (com.yandex.android:maps.mobile), not served.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public final class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private ImageProvider icon;

    PlacemarkMapObject(Point geometry, ImageProvider icon) {
        this.geometry = geometry;
        this.icon = icon;
    }

    public Point getGeometry() {
        return geometry;
    }

    /**
     * The icon is only stored, unlike MapKit, which redraws the placemark.
     */
    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }
}
