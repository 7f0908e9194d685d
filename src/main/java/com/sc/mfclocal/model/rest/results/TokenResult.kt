/*
 * Wraps one Bearer value in a field also named Bearer.
 */
package com.sc.mfclocal.model.rest.results

data class TokenResult(
	val Bearer: Bearer
)
