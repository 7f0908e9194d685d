/*
 * Holds one news item decoded from JSON, including optional display settings. publishedDate()
 * parses published_at, or created_at when that is null, with the shared pattern yyyy-MM-dd
 * HH:mm:ss.
 */
package com.sc.mfclocal.model.rest.results

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName as b_2
import java.text.SimpleDateFormat
import java.util.Date

data class NewsResult(
    val id: Long,
    val name: String,
    val slug: String? = null,
    val intro_text: String,
    val body: String?,
    val published_at: String?,
    val created_at: String,
    val image: String?,
    val gallery: List<String>,
    val attachments: List<String>,
    val settings: Settings?
) {
    data class Settings(
        val favorite: Boolean?,
        @b_2("hide_image")
        val hideImage: Boolean?,
        @b_2("hide_from_index")
        val hideFromIndex: Boolean?
    )

    data class Media(
        val id: String,
        val file_name: String
    )

    fun publishedDate(): Date = parsePublishedDate(published_at ?: created_at)

    companion object {
        @SuppressLint("SimpleDateFormat")
        private val TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        /**
         * SimpleDateFormat is not thread-safe, so the lock serializes parsing; text that does not
         * match the pattern throws ParseException.
         */
        @Synchronized
        private fun parsePublishedDate(date: String): Date = TIME_FORMAT.parse(date)!!
    }
}
