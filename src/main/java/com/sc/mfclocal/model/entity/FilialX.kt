/*
 * Immutable holder for one office record, with snake_case property names; fields typed Any accept
 * any non-null value unchecked, and eo_id is the only nullable property.
 */
package com.sc.mfclocal.model.entity

/**
 * Equality, hashCode and copy come from the data class and compare all properties, including the
 * Any-typed ones.
 */
data class FilialX(
    val address: String,
    val body: Any,
    val created_at: String,
    val created_by: Any,
    val deleted_at: Any,
    val deleted_by: Any,
    val description: Any,
    val director: String,
    val emails: List<Any>,
    val ext_id: String,
    val filial_type: FilialType,
    val gallery: List<Any>,
    val icon: Any,
    val id: Int,
    val image: String,
    val map: Any,
    val name: String,
    val phones: List<String>,
    val region: Any,
    val region_id: Int,
    val rights: Any,
    val slug: String,
    val sort_order: Int,
    val status: Int,
    val status_text: String,
    val thumb: String,
    val type: Int,
    val type_text: String,
    val updated_at: String,
    val updated_by: Any,
    val uuid: String,
    val eo_id: Int?,
    val windows: Int,
    val work_schedule: Any
)
