package com.sc.mfclocal.model.exception

/** The signed-in user's profile has no phone number. */
class PhoneNotFilledException : Exception()
