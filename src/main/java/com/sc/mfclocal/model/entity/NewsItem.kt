/*
 * News entry with caller-supplied id; its gallery images are Identifiable too, each deriving an id
 * from its URI.
 */
package com.sc.mfclocal.model.entity

import identity.Identifiable
import util.stringHash
import java.util.Date

data class NewsItem(override val id: Long,
                    val slug: String?,
                    val name: String,
                    val intro: String,
                    val body: String,
                    val date: Date,
                    val image: String?,
                    val gallery: List<Media>,
                    val attachments: List<String>,
                    val total: Int,
                    val hideImage: Boolean? = false) : Identifiable {
    data class Media(val uri: String): Identifiable {
        /**
         * Two Media with the same uri always share an id, since it depends on uri.stringHash()
         * alone.
         */
        override val id = uri.stringHash()
    }

}
