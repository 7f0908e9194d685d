/*
 * Holds one node of a tree of registration results, whose children are the same type. The JSON key
 * "id" maps to _id, which Identifiable exposes as a Long.
 */
package com.sc.mfclocal.model.new_registration.results

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2
import identity.Identifiable

data class ZenlaviaResult(
    var address: String,
    val antiFraudEnabled: Boolean = false,
    val children: List<ZenlaviaResult> = emptyList(),
    val cpguId: Int = 0,
    @b_2("id") var _id: Int,
    val name: String = "",
    val type: String = "",
    val uuid: String = "",
    var selected: Boolean = false,
    val eo_id: Long? = 0
) : Identifiable, Serializable {
    /**
     * Builds a result from an id alone: text fields are empty and cpguId is 0, but
     * antiFraudEnabled and selected are true, unlike the primary defaults.
     */
    constructor(id: Int) : this("", true, emptyList(), 0, id, "", "", "", true)

    override val id: Long
        get() = _id.toLong()
}
