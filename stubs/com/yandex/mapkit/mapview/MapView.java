// Stand-in for Yandex MapKit's MapView (com.yandex.android:maps.mobile), not served: a plain view that keeps
// the map's camera and placemarks and passes a tap on a placemark to its listeners; no map is drawn.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.map.Map;

public class MapView extends View {
    private final Map map = new Map();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float density = getResources().getDisplayMetrics().density;
            map.tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, density, 24 * density);
        }
        return true;
    }
}
