/*
 * A latitude/longitude pair in degrees that computes the great-circle distance to another point in
 * whole meters.
 */
package com.sc.mfclocal.model.entity

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

data class GeoPoint(
    val latitude:Double,
    val longitude:Double
) {
    // Great-circle distance, rounded up to the next 100 meters
    fun distanceToMeters(geoPoint:GeoPoint):Int{
        val thisLatitudeRad = toRadians(latitude)
        val thisLongitudeRad = toRadians(longitude)

        val anotherLatitudeRad = toRadians(geoPoint.latitude)
        val anotherLongitudeRad = toRadians(geoPoint.longitude)
        // Spherical law of cosines: this sum is the cosine of the central angle between the two
        // points.
        val additive = sin(thisLatitudeRad) * sin(anotherLatitudeRad)+
                cos(thisLatitudeRad)* cos(anotherLatitudeRad)* cos(thisLongitudeRad - anotherLongitudeRad)
        // Angle times radius gives meters, which are rounded up to a multiple of 100; for example,
        // 1234 m becomes 12.34, then 13, then 1300.
        val distance = ceil(acos(additive)*EARTH_RADIUS_METERS/100.0)*100
        return distance.toInt()
    }
    companion object{
        private const val EARTH_RADIUS_METERS = 6371000L
        private fun toRadians(x:Double):Double{
            return x*PI/180.0
        }
    }
}
