package com.sc.mfclocal.model.entity.registration

import identity.Identifiable
import app.registration.signup.SignUpTypeResult

/**
 * The entity for a signup type item
 *
 * @property titleId A title resource id of item
 * @property type A type of signup type
 * @property id The id of item
 * @property selected A selection state of item
 */
data class SignUpTypeItem(
    val titleId: Int = 0,
    val type: SignUpTypeResult.SignUpItemType = SignUpTypeResult.SignUpItemType.TYPE_FILIAL,
    override val id: Long = 0L,
    var selected: Boolean = false
) : Identifiable
