/*
 * Two required texts and four nullable case limits, each 0 when left out of the constructor call,
 * while an explicit null stays null.
 */
package com.sc.mfclocal.model.registration_rest.results

data class ManageOptionsResult(
    val confirmMessageText: String,
    val rulesText: String,
    val maxCasesAdmin: Int? = 0,
    val maxCasesSite: Int? = 0,
    val maxCasesMobile: Int? = 0,
    val maxCasesVoice: Int? = 0
)
