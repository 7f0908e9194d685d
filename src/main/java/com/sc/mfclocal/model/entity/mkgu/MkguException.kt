package com.sc.mfclocal.model.entity.mkgu

/** The questionnaire can't be filled; status is the message shown to the user. */
class MkguException(val status: String) : Exception(status)
