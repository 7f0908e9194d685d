package com.sc.mfclocal.model.exception

/** The device location could not be had (e.g. the permission was refused). */
class GeoException(val code: Int) : Exception()
