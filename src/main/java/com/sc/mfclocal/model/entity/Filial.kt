/*
 * Branch record with location, contacts, schedule and load history; its id satisfies Identifiable.
 */
package com.sc.mfclocal.model.entity

import com.sc.mfclocal.model.rest.results.FilialDetailsResult
import identity.Identifiable

/**
 * Only workScheduleJson, isUserFilial and currentLocation are mutable and can be set after
 * construction; data-class equality still compares them.
 */
data class Filial(
    override val id: Long,
    val extId: String?,
    val uuid: String?,
    val title: String,
    val slug: String,
    val windowsCount: Int,
    val geoPoint: GeoPoint,
    val address: String?,
    val director: String?,
    val workSchedule: String? = "",
    var workScheduleJson: String? = null,
    val emails: List<String?>,
    val phones: List<String?>,
    val load_history: List<FilialDetailsResult.LoadHistory>? = emptyList(),
    val eo_id: Long? = 0L, // id группы мфц
    var isUserFilial: Boolean = false,
    var currentLocation: GeoPoint? = null,
    val total: Int?  = 0
) : Identifiable
