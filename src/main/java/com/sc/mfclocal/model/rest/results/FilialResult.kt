/*
 * Gson-annotated value types for a branch record from a REST response, with nested types for its
 * map position and weekly schedule entries.
 */
package com.sc.mfclocal.model.rest.results

import com.sc.mfclocal.util.MapFieldTypeAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * Inside this class, the type Map in the map field resolves to the nested FilialResult.Map rather
 * than Kotlin's Map, and that field is read through MapFieldTypeAdapter.
 */
data class FilialResult(
    val id: Long,
    val ext_id: String?,
    val uuid: String?,
    val name: String,
    val slug: String,
    val pcs: Int,
    val eo_id: Long?,
    @JsonAdapter(MapFieldTypeAdapter::class)
    val map: Map?,
    val address: String?,
    val director: String?,
    val emails: List<String?>?,
    val phones: List<String?>?
) {

    data class WorkSchedule(
        val json: List<WorkScheduleJson>?
    )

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

    /**
     * Each field defaults to 0 when built without arguments.
     */
    data class Map(
        val lat: Double? = 0.0,
        val lon: Double? = 0.0,
        val zoom: Int? = 0
    )
}
