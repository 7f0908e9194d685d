/*
 * User profile data; zenlavia lists Filial entries, each with a required id and nullable eo_id.
 */
package com.sc.mfclocal.model.rest.results

data class UserInfoResult(
	val id: Long,
	val uuid: String,
	val name: String,
	val email: String?,
	val phone: String?,
	val snils: String,
	val zenlavia: List<Filial>
) {
	data class Filial(
		val eo_id: Long?,
		val id: Long
	)
}
