/*
 * Holds the details of one filial as immutable values nested in a single result type, with no
 * behaviour beyond what data classes generate.
 */
package com.sc.mfclocal.model.rest.results

/**
 * Most fields are nullable; only count_waiting and count_serving default to 0, and only when a
 * caller omits them, so an explicit null stays null.
 */
data class FilialDetailsResult(
    val id: Long,
    val ext_id: String?,
    val uuid: String?,
    val name: String,
    val slug: String,
    val windows: Int,
    val address: String?,
    val director: String?,
    val work_schedule: WorkSchedule?,
    val work_schedule_json: List<WorkScheduleJson>?,
    val emails: MutableList<String>?,
    val phones: MutableList<String>?,
    val map: MapPoint?,
    val count_waiting: Int? = 0,
    val count_serving: Int? = 0,
    val group: List<FilialGroup>?,
    val avg_time: List<AvgTime>?,
    val load_history: List<LoadHistory>?,
    val open_windows: Int?,
    val eo_id: Long?
) {
    data class WorkSchedule(
        val raw: String
    )

    /**
     * Start, end and break times and the day of week are kept as unparsed strings, and break times
     * may be null.
     */
    data class WorkScheduleJson(
        val id: Long,
        val mfc: Any?,
        val endTime: String,
        val holiday: Boolean,
        val endBreak: String?,
        val dayOfWeek: String,
        val startTime: String,
        val startBreak: String?,
        val additionalInfo: String?
    )

    data class MapPoint(
        val lat: Double,
        val lon: Double,
        val zoom: Int
    )

    data class FilialGroup(
        val id: Long,
        val ext_id: String,
        val uuid: String,
        val name: String
    )

    data class AvgTime(
        val id: Long,
        val name: String,
        val sub_name: String,
        val time: String
    )

    /**
     * Day, hour and value are all strings, so any numeric use needs parsing by the caller.
     */
    data class LoadHistory(
        val day: String,
        val hour: String,
        val value: String
    )
}
