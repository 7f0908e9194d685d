/*
 * Notification entry whose id is supplied by the caller, with title, text and date.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable
import java.util.Date

data class Notification(override val id: Long,
                        val title: String,
                        val text: String,
                        val date: Date) : Identifiable
