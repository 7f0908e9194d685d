package com.sc.mfclocal.model.mkgu_rest.results

/**
 * Holds a questionnaire's XML together with its service type and version.
 */
data class QuestionnaireResult(val serviceType: String, val version: String, val xml: String)
