/*
 * Wraps the single filial_id Long sent as this request's parameter.
 */
package com.sc.mfclocal.model.rest.params

data class ToggleMyFilialParams(val filial_id: Long)
