/*
 * Lets a list reader decode each list element as one Thumbnail, with the field reads done by
 * ImageMapper.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ImageFieldMapper : (ResponseReader.ListItemReader) -> ProductSearchQuery.Thumbnail {
    override fun invoke(reader: ResponseReader.ListItemReader): ProductSearchQuery.Thumbnail {
        return reader.readObject(ImageMapper) as ProductSearchQuery.Thumbnail
    }
}
