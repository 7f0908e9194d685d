/*
 * Pairs an hour with a load and derives an id from both.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable

data class LoadByHour(
    val hour:Int,
    val load:Int
):Identifiable {
    /**
     * Hour 3 with load 5 gives 3·4096+5 = 12293; ids stay distinct while load is 0..4095.
     */
    override val id: Long = (hour.toLong() shl 12) + load
}
