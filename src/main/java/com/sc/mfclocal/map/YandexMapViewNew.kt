/*
 * A MapKit map view that draws tappable placemarks from a marker map, plus one user-location pin,
 * and publishes the id of the tapped marker as a state flow. Every placemark goes into a single
 * collection created in the constructor. The camera is written to shared preferences when instance
 * state is saved. It is read back at construction and on restore, using region defaults for any
 * key not yet stored.
 */
package com.sc.mfclocal.map

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import app.config.RegionConfigHolder
import util.FlowUtils
import com.ashokvarma.bottomnavigation.a_2
import com.jalnenex.circular_reveal_dialog.g_2
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.GeoPoint
import com.sc.mfclocal.model.entity.MapMarker
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as LiveValue
import kotlinx.coroutines.flow.StateFlow as LiveValueData

class YandexMapViewNew(context: Context, attributeSet: AttributeSet?) : MapView(context, attributeSet), MapObjectTapListener {
    /**
     * Holds the float keys "lat", "lon" and "zoom", written only in onSaveInstanceState. Because
     * preferences outlive the view, a new instance starts where the last one stopped.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("yandex_map.prefs", Context.MODE_PRIVATE)
    /**
     * Written only by onMapObjectTap; outside code sees it read-only through getSelectMarker.
     */
    private val selectedMarkerState: LiveValue<Long?> = g_2.h(null)
    private val selectMarkerFlow: LiveValueData<Long?> = selectedMarkerState.asStateFlow()
    /**
     * Assigned in init, so the !! in setMarkers and setUserMarker depends on construction having
     * finished.
     */
    private var mapObjects: MapObjectCollection? = null
    /**
     * Once set, setMarkers ignores every later batch, even one with different markers.
     */
    private var markersLoaded = false
    private var userMarkerAdded = false
    /**
     * The placemark currently showing the selected icon, compared with the tapped object to ignore
     * repeat taps.
     */
    private var selectedPlacemark: PlacemarkMapObject? = null

    init {
        mapObjects = this.map.mapObjects.addCollection()

        restoreCamera()
    }

    /**
     * Azimuth and tilt are reset to 0 and the camera animates smoothly over 1 second with no
     * completion callback.
     */
    fun moveCamera(geoPoint: GeoPoint, zoom: Int) {
        this.map.move(
                CameraPosition(
                        Point(geoPoint.latitude, geoPoint.longitude),
                        zoom.toFloat(),
                        0f,
                        0f
                ),
                Animation(Animation.Type.SMOOTH, 1f),
                null
        )
    }

    fun zoomIn() = zoomBy(1f)

    fun zoomOut() = zoomBy(-1f)

    /**
     * Keeps the current target but resets azimuth and tilt; zoom 12.5 with delta 1 animates to
     * 13.5 over 0.3 s.
     */
    private fun zoomBy(delta: Float) {
        val position = map.cameraPosition
        map.move(CameraPosition(position.target, position.zoom + delta, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.3f), null)
    }

    // Moves the camera to the last saved position, falling back to the region defaults
    fun restoreCamera() {
        // Each key falls back on its own, and the zoom is truncated by moveCamera's Int parameter,
        // so a stored 13.8 is applied as 13.
        val zoom = prefs.getFloat("zoom", RegionConfigHolder.getRegionConfig().defaultZoom)
        val lat = prefs.getFloat("lat", RegionConfigHolder.getRegionConfig().defaultCenter.latitude.toFloat())
        val lon = prefs.getFloat("lon", RegionConfigHolder.getRegionConfig().defaultCenter.longitude.toFloat())

        moveCamera(GeoPoint(lat.toDouble(), lon.toDouble()), zoom.toInt())
    }

    // Keeps the parent from intercepting gestures while the map is being touched
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // The event still reaches MapView whichever branch ran, so the map keeps its gestures.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only placemarks from setMarkers register this listener, so userData is a MapMarker.
     * Returning false leaves non-clickable or already-selected taps unconsumed.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val mapMarker = mapObject.userData as MapMarker

        if (!mapMarker.clickable || selectedPlacemark == mapObject) return false

        // Resetting the previous icon first keeps at most one placemark in the selected state.
        selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.ic_pin))

        selectedPlacemark = mapObject as PlacemarkMapObject
        selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.ic_pin_selected))
        // The id is published only after the icon swap; StateFlow does not re-emit a value equal
        // to the current one.
        selectedMarkerState.value = (selectedPlacemark?.userData as MapMarker).id

        return true
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        // Reapplies the stored camera after the superclass has restored its own state.
        restoreCamera()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // apply writes asynchronously, before delegating to the superclass.
        prefs
                .edit()
                .putFloat("lat", map.cameraPosition.target.latitude.toFloat())
                .putFloat("lon", map.cameraPosition.target.longitude.toFloat())
                .putFloat("zoom", map.cameraPosition.zoom)
                .apply()
        return super.onSaveInstanceState()
    }

    fun setMarkers(mapMarkers: Map<Long, MapMarker>) {
        // An empty map leaves markersLoaded false, so a later non-empty call still loads. Keys are
        // unused; each value becomes an ic_pin placemark carrying the marker as userData.
        if (!markersLoaded && mapMarkers.isNotEmpty()) {
            for (marker in mapMarkers.entries) {
                val mapMarker = marker.value
                val imageProvider = ImageProvider.fromResource(context, R.drawable.ic_pin)
                val placemarkMapObject = mapObjects!!.addPlacemark(Point(mapMarker.geoPoint.latitude, mapMarker.geoPoint.longitude), imageProvider)
                placemarkMapObject.userData = mapMarker
                placemarkMapObject.addTapListener(this)
            }
            markersLoaded = true
        }
    }

    fun setUserMarker(mapMarker: MapMarker) {
        if (!userMarkerAdded) {
            val drawable = a_2.s(resources, R.drawable.ic_user_placeholder)
            val wrappedDrawable = FlowUtils.wrapDrawable(drawable, resources)

            // MapKit takes a bitmap here, so the drawable is rendered at its intrinsic size into
            // an ARGB_8888 bitmap.
            val bitmap = Bitmap.createBitmap(
                    wrappedDrawable.getIntrinsicWidth(),
                    wrappedDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
            wrappedDrawable.draw(canvas)

            val imageProvider = ImageProvider.fromBitmap(bitmap)
            // This placemark gets no userData or tap listener, so it never reaches onMapObjectTap.
            mapObjects!!.addPlacemark(Point(mapMarker.geoPoint.latitude, mapMarker.geoPoint.longitude), imageProvider)

            // Centres once on the user at zoom 14, overriding the restored camera.
            moveCamera(mapMarker.geoPoint, 14)

            userMarkerAdded = true
        }
    }

    fun getSelectMarker(): LiveValueData<Long?> {
        return selectMarkerFlow
    }
}
