/*
 * Holds three integer queue counts: waiting, finished and currently active.
 */
package com.sc.mfclocal.model.entity

data class DailyLoad(

    val waitQueue: Int,
    val doneQueue: Int,
    val activeQueue: Int

)
