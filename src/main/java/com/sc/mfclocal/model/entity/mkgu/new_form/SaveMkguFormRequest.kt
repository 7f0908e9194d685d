/*
 * Bundles an order number, optional params and integer rates keyed by string for saving a filled
 * form.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class SaveMkguFormRequest(
    val orderNum: String,
    val params: Params?,
    val rates: Map<String, Int>
)
