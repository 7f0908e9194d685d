package com.sc.mfclocal.model.rest.results

/**
 * Аутентификация
 */
data class Bearer(val token : String)
