package com.sc.mfclocal.model.mkgu_rest.results

/**
 * Pairs a questionnaire version and its status with a service type.
 */
data class QuestionnaireVersion(val serviceType: String, val version: String, val status: String)
