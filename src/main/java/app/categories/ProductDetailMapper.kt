/*
 * Builds a search result Node from seven fields read by index. typename, id and name are forced
 * non-null. inStock, thumbnailUrl, the items list read through ImageFieldMapper and the prices
 * object read through ProductReader are passed on as read, so each may be null.
 */
package app.categories

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ProductDetailMapper : (ResponseReader) -> ProductSearchQuery.Node {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Node {

        val f = ProductSearchQuery.Node.RESPONSE_FIELDS

        return ProductSearchQuery.Node(
            typename = reader.readString(f[0])!!,
            id = reader.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(f[2])!!,
            inStock = reader.readBoolean(f[3]),
            thumbnailUrl = reader.readString(f[4]),
            items = reader.readList(f[5], ImageFieldMapper),
            prices = reader.readObject(f[6], ProductReader)
        )
    }
}
