package com.sc.mfclocal.model.entity.registration

/** The booking server refused the request with this message. */
class RegistrationException(message: String) : Exception(message)
