package com.sc.mfclocal.model.exception

/** Nothing is stored on the device yet. */
class NoCacheException : Exception()
