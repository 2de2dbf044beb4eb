/*
 * Builds a Thumbnail from two string fields: the first is required and throws when null, while the
 * second may be null.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ImageMapper : (ResponseReader) -> ProductSearchQuery.Thumbnail {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Thumbnail {
        val f = ProductSearchQuery.Thumbnail.RESPONSE_FIELDS

        return ProductSearchQuery.Thumbnail(
            reader.readString(f[0])!!,
            reader.readString(f[1])
        )
    }
}
