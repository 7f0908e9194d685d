// Stand-in for Yandex MapKit's MapObjectCollection (com.yandex.android:maps.mobile), not served.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public final class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection() {
    }

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider icon) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, icon);
        children.add(placemark);
        return placemark;
    }

    /** Collects the placemarks of this collection and the nested ones, in the order they were added. */
    void collectPlacemarks(List<PlacemarkMapObject> out) {
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) {
                out.add((PlacemarkMapObject) child);
            } else {
                ((MapObjectCollection) child).collectPlacemarks(out);
            }
        }
    }
}
