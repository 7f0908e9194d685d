/*
 * Holds one node of a service tree read from JSON: nested children, form fields, location ids and
 * a mutable selected flag.
 */
package com.sc.mfclocal.model.registration_rest.results

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import util.stringHash
import identity.Identifiable
import com.google.gson.annotations.SerializedName as b_2

data class ServiceResultNewEO(
    val children: List<ServiceResultNewEO> = listOf(),
    var fields: List<ServiceFieldNewEO> = listOf(),
    @b_2("id")
    val _id: String = "",
    val locations: List<Int> = listOf(),
    val name: String = "",
    val type: String = "",
    var selected: Boolean = false,
    val noCaseCount: Boolean? = false,
) : Identifiable {
    constructor(id: String) : this(_id = id, name = "", type = "")

    /**
     * Recomputed from _id through stringHash on every read rather than stored, so the JSON field
     * "id" feeds the Identifiable id.
     */
    override val id: Long get() = _id.stringHash()
}
