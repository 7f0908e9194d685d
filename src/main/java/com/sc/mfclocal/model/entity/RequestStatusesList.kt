package com.sc.mfclocal.model.entity

import identity.Identifiable

data class RequestStatusesList(val states: List<RequestStatusState>) : Identifiable {
    /**
     * Initializers run in order, so an empty list throws NoSuchElementException here before the
     * require below.
     */
    override val id = states.first().id

    init {
        require(states.isNotEmpty())
        // All states must belong to a single request number
        require(states.distinctBy { it.requestNumber }.size == 1)
    }
}
