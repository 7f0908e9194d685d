package com.sc.mfclocal.model.entity.registration

/** The server refused the booking; message is its reason. */
class RegistrationException(message: String?) : Exception(message)
