/*
 * Holds a filial type record; body and created_by are untyped and accept any value.
 */
package com.sc.mfclocal.model.entity

data class FilialType(
	val body: Any,
	val created_at: String,
	val created_by: Any,
	val id: Int,
	val name: String,
	val slug: String,
	val sort_order: Int,
	val status: Int,
	val status_text: String,
	val updated_at: String,
	val updated_by: Int
)
