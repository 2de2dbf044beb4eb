package app.categories

import app.categories.ProductItemsSearchQuery.Edge
import app.categories.ProductItemsSearchQuery.Items
import app.categories.ProductItemsSearchQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The edges, pageInfo and typename are required, so totalCount is the only field that may be null.
 */
val collectionAdapter: (ResponseReader) -> Items = { reader ->
    val __typename = reader.readString(Items.FIELDS[0])!!
    val edges = reader.readList<Edge>(Items.FIELDS[1], edgeReader)!!.map { it!! }
    val pageInfo = reader.readObject<PageInfo>(Items.FIELDS[2], pageInfoReader)!!
    val totalCount = reader.readInt(Items.FIELDS[3])
    Items(__typename, edges, pageInfo, totalCount)
}
