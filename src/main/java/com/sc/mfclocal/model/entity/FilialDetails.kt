/*
 * Pairs a Filial with optional details (counts, groups, average times), keyed by the filial's id.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable

data class FilialDetails(
	val filial: Filial,
	val details: Details?
) : Identifiable {

	override val id: Long = filial.id

	data class Details(
		val countWaiting: Int? = 0,
		val countServing: Int? = 0,
		val open_windows: Int? = 0,
		val group: List<FilialGroup>,
		val avgTime: List<AvgTime>
	)

	data class FilialGroup(
		val id: Long,
		val extId: String,
		val uuid: String,
		val name: String
	)

	data class AvgTime(
		override val id: Long,
		val name: String,
		val subName: String,
		val time: String
	) : Identifiable
}
