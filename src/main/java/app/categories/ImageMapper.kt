package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ImageMapper : (ResponseReader) -> ProductSearchQuery.Item {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Item {
        val f = ProductSearchQuery.Item.RESPONSE_FIELDS

        // The first field is required. The second may be null and stays null.
        return ProductSearchQuery.Item(
            reader.readString(f[0])!!,
            reader.readString(f[1])
        )
    }
}
