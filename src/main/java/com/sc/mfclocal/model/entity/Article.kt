/*
 * Immutable article content with an optional image and a gallery of news media.
 */
package com.sc.mfclocal.model.entity

data class Article(
        val id: String,
        val slug: String,
        val name: String,
        val body: String,
        val image: String?,
        val gallery: List<NewsItem.Media>
)
