/*
 * Pairs a Filial with its average waiting and serving times, reusing the filial's id.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable

data class FilialAvgTime(
	val filial: Filial,
	val avgTimes: AvgTimes
) : Identifiable {
	override val id: Long = filial.id
	data class AvgTimes(
		val avgWaiting: Int,
		val avgServing: Int
	)
}
