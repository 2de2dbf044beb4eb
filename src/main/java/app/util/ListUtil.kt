package app.util

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Helpers that prepare an operation document for sending: each collapses the document's runs of
 * whitespace into single spaces.
 */
object ListUtil {
    @JvmStatic
    fun normalize(document: String): String = QueryDocumentMinifier.minify(document)

    @JvmStatic
    fun minify(document: String): String = QueryDocumentMinifier.minify(document)

    @JvmStatic
    fun toDocument(document: String): String = QueryDocumentMinifier.minify(document)

    @JvmStatic
    fun parse(document: String): String = QueryDocumentMinifier.minify(document)

    @JvmStatic
    fun prepareQueryDocument(document: String): String = QueryDocumentMinifier.minify(document)
}
