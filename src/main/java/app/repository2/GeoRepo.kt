/*
 * Supplies the device's last known position as a GeoPoint for the GeoPointSource interface, using
 * a fused location client built once from the app context. fetchCurrentGeoPoint first checks
 * location permission, then turns the client's Task callbacks into a suspending call and converts
 * the resulting Location into latitude and longitude.
 */
package app.repository2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.sc.mfclocal.model.entity.GeoPoint
import datasource.GeoPointSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("SpellCheckingInspection")
class GeoRepo(
    appContext: Context,
) : GeoPointSource {
    private val context: Context = appContext
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)

    @SuppressLint("MissingPermission")
    override suspend fun fetchCurrentGeoPoint(): GeoPoint? {
        // Either fine or coarse permission is enough; null is returned only when both are denied,
        // before the location client is used.
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) return null
        // lastLocation gives a Task whose result may itself be null; that null reaches the caller
        // as no GeoPoint.
        val task = fusedLocationClient.lastLocation
        // A failed or cancelled lookup yields no location instead of an error
        val location: Location? = suspendCoroutine { continuation ->
            if (task.isComplete) {
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    continuation.resume(null)
                }
            } else {
                // A task that is not yet finished resumes the coroutine from whichever single
                // listener fires: success, failure or cancellation.
                task.addOnSuccessListener { continuation.resume(it) }
                task.addOnFailureListener { continuation.resume(null) }
                task.addOnCanceledListener { continuation.resume(null) }
            }
        }
        val currentLatLng = location?.run {
            GeoPoint(latitude, longitude)
        }
        return currentLatLng
    }
}
