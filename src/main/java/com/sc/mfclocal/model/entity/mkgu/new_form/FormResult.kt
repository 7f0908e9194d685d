/*
 * Wraps a loaded form as a list of items plus order number and params; the computed shortcuts look
 * only at the first item.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class FormResult(
    val form: List<FormItem>,
    val orderNumber: String?,
    val params: Params?
) {
    val version: String?
        get() {
            return params?.version
        }

    /**
     * Throws IndexOutOfBoundsException when form is empty, and indicatorsCount and
     * lastIndicatorIndex fail the same way.
     */
    val formItem: FormItem
        get() {
            return form[0]
        }

    val indicatorsCount: Int
        get() {
            return formItem.indicators.size
        }

    /**
     * Always indicatorsCount minus one, so an item with no indicators gives -1.
     */
    val lastIndicatorIndex: Int
        get() {
            return formItem.indicators.lastIndex
        }

}
