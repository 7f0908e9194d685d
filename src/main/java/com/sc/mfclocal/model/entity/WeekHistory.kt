package com.sc.mfclocal.model.entity

/** An office's load by weekday (1..7) and hour; null when the office reports no history. */
data class WeekHistory(val load: Map<ChartCell, Int>?) {
    data class ChartCell(val day: Int, val hour: Int)
}
