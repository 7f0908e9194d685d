/*
 * Copies a Filial's fields into a FilialItem; a null eo_id stays null.
 */
package app.data

import app.filial3.FilialItem
import com.sc.mfclocal.model.entity.Filial

fun Filial.asDisplayableItem() =
    FilialItem(title, address, isUserFilial, geoPoint, currentLocation, slug, eo_id?.toString())
