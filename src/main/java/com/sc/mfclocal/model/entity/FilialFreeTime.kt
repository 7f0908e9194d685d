/*
 * Lists a Filial's free count for each day, keyed by the filial's id.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable
import java.util.Date

data class FilialFreeTime(
	val filial: Filial,
	val freeTime: List<Day>
) : Identifiable {
	override val id: Long = filial.id

	data class Day(
		val date: Date,
		val free: Int
	) : Identifiable {
		/**
		 * A day's id is its date in epoch milliseconds.
		 */
		override val id: Long = date.time
	}

}
