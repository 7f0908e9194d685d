/*
 * Nests the article reply in three layers: an outer wrapper, a status record with flag and code,
 * then the article.
 */
package com.sc.mfclocal.model.rest.results

/**
 * Ответ сервера с телом статьи
 */
data class ArticleResult(val original: Original) {

    data class Original(val result: Boolean, val code: Int, val data: Article)

    /**
     * Only body and image may be null; gallery is non-null.
     */
    data class Article(val id: String, val slug: String, val name: String, val body: String?, val image: String?, val gallery: List<String>)
}
