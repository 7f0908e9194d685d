/*
 * Reads one news item with Gson, writes it back and reads it again. The settings flags keep their
 * snake_case names both ways, the two reads are equal, and with published_at null, publishedDate()
 * falls back to created_at.
 */
package com.sc.mfclocal.model.rest.results

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat

class NewsResultGsonTest {
    private val json = """{"id":3,"name":"Новость","intro_text":"i","body":null,"published_at":null,
        "created_at":"2024-02-01 10:00:00","image":null,"gallery":[],"attachments":[],
        "settings":{"favorite":true,"hide_image":true,"hide_from_index":false}}"""

    @Test
    fun serializedNamesRoundTripAndCreatedAtStandsInForPublished() {
        val news = Gson().fromJson(json, NewsResult::class.java)
        assertEquals(NewsResult.Settings(true, true, false), news.settings)
        val out = Gson().toJson(news)
        assertTrue(out, out.contains("\"hide_image\":true") && out.contains("\"hide_from_index\":false"))
        assertEquals(news, Gson().fromJson(out, NewsResult::class.java))
        // created_at has to be read with the yyyy-MM-dd HH:mm:ss pattern in the default time zone
        // to match.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-02-01 10:00:00"), news.publishedDate())
    }
}
