/*
 * Plain value holding an email address, subject and message text.
 */
package com.sc.mfclocal.model.entity

data class MailItem(
    val email: String,
    val subject: String,
    val message: String
)
