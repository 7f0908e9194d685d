package com.sc.mfclocal.model.rest.results

/**
 * Ответ сервера с esia адресом
 */
data class EsiaUrlResult(val url: String)
