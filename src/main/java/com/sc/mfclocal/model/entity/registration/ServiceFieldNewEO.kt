/*
 * Holds one service field's settings and raises a number field's default to its minimum.
 */
package com.sc.mfclocal.model.entity.registration

data class ServiceFieldNewEO(
    val id: String,
    val name: String,
    val description: String?,
    val type: String,
    val required: Boolean,
    val defaultValue: String,
    val minValue: Int?,
    val maxValue: Int?,
) {
    constructor(id: String) : this(id, "", "", "", true, "", null, null)

    fun getCorrectDefaultValue(): String {
        return if (type == ServiceFieldType.NUMBER.toString()) {
            // Default "3" with minValue 5 yields "5"; a null minValue counts as 0; a non-numeric
            // default throws.
            Math.max(defaultValue.toInt(), minValue?.toInt() ?: 0).toString()
        } else {
            defaultValue
        }
    }
}
