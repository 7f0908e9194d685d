/*
 * Status snapshot of a request, with an id computed rather than passed in.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable
import util.stringHash
import java.util.Date

data class RequestStatusState(val requestNumber: String,
                              val status: String,
                              val comment: String,
                              val date: Date,
                              val isNew: Boolean,
                              val name: String? = "") : Identifiable {
    /**
     * Two states with the same request number and date get the same id.
     */
    override val id = requestNumber.stringHash() xor date.time
}
