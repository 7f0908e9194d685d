// Stand-in for Yandex MapKit's Map (com.yandex.android:maps.mobile), not served: keeps the camera and the
// map objects; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public final class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0f, 0f, 0f);

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /**
     * A tap at (dx, dy) pixels from the view's centre goes to the topmost placemark within radius pixels
     * of it, placed by the Web Mercator projection of 256 * density pixels per world at zoom 0.
     */
    public boolean tap(float dx, float dy, float density, float radius) {
        double scale = 256 * density * Math.pow(2, cameraPosition.getZoom());
        Point target = cameraPosition.getTarget();
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        mapObjects.collectPlacemarks(placemarks);
        for (int i = placemarks.size() - 1; i >= 0; i--) {
            Point point = placemarks.get(i).getGeometry();
            double x = (mercatorX(point) - mercatorX(target)) * scale - dx;
            double y = (mercatorY(point) - mercatorY(target)) * scale - dy;
            if (x * x + y * y <= radius * radius && placemarks.get(i).tap(point)) {
                return true;
            }
        }
        return false;
    }

    private static double mercatorX(Point point) {
        return (point.getLongitude() + 180) / 360;
    }

    private static double mercatorY(Point point) {
        double sin = Math.sin(Math.toRadians(point.getLatitude()));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
