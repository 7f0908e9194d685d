/*
 * Describes one selectable indicator value with titles and an optional description.
 */
package com.sc.mfclocal.model.entity.mkgu

import util.stringHash
import identity.Identifiable

data class IndicatorValue(
    val idString: String,
    val title: String,
    val altTitle: String?,
    val description: String?
) : Identifiable {

    /**
     * Derived once at construction by hashing idString with stringHash, giving the numeric id
     * required by Identifiable.
     */
    override val id = idString.stringHash()
}
