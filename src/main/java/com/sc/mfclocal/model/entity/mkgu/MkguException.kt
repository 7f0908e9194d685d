package com.sc.mfclocal.model.entity.mkgu

/** The questionnaire server refused the form; status is the text shown to the user. */
class MkguException(val status: String) : Exception(status)
