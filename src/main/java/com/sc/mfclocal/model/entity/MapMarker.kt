/*
 * Map marker value: a point with optional icon, draw order, clickability and FilialItem.
 */
package com.sc.mfclocal.model.entity

import android.graphics.drawable.Drawable
import app.filial3.FilialItem

data class MapMarker(
    val id: Long,
    val geoPoint: GeoPoint,
    val drawable: Drawable? = null,
    val drawOrder: Byte = 1,
    val clickable: Boolean = true,
    val filialInfo: FilialItem? = null
)
