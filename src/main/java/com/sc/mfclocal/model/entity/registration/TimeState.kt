/*
 * A selectable time slot with its access state and filial ids.
 */
package com.sc.mfclocal.model.entity.registration

import identity.Identifiable
import java.util.Date

data class TimeState(
    val time: Date,
    val access: TimeAccess,
    val filialIds: List<Int> = emptyList(),
    var selected: Boolean = false,
) : Identifiable {
    /**
     * Epoch milliseconds, so equal times give equal ids.
     */
    override val id: Long = time.time
}
