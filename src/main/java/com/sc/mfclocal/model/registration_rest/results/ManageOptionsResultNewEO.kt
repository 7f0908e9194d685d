/*
 * Holds a short and a full text plus four case limits.
 */
package com.sc.mfclocal.model.registration_rest.results

/**
 * Each limit defaults to zero, but null can still be passed.
 */
data class ManageOptionsResultNewEO(
    val shortTos: String,
    val fullTos: String,
    val maxCasesAdmin: Int? = 0,
    val maxCasesSite: Int? = 0,
    val maxCasesMobile: Int? = 0,
    val maxCasesVoice: Int? = 0
)
