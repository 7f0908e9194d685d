/*
 * Two states, OPEN and CLOSE, of registration time access.
 */
package com.sc.mfclocal.model.entity.registration

enum class TimeAccess { OPEN, CLOSE }
