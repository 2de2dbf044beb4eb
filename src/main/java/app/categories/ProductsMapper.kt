/*
 * Maps the products connection of SearchProductsQuery, handing pageInfo to PageInfoReader and each
 * edge to EdgeListItemReader.
 */
package app.categories

import app.categories.SearchProductsQuery.PageInfo
import app.categories.SearchProductsQuery.Products
import com.apollographql.apollo.api.internal.ResponseReader

// Reads the products connection of SearchProductsQuery.
object ProductsMapper : Function1<ResponseReader, Products> {
    /**
     * All three fields are required: a missing pageInfo, a missing edges list or any null edge
     * throws.
     */
    override fun invoke(reader: ResponseReader): Products =
        Products(
            reader.readString(Products.FIELDS[0])!!,
            reader.readObject<PageInfo>(Products.FIELDS[1], PageInfoReader)!!,
            reader.readList(Products.FIELDS[2], EdgeListItemReader)!!.map { it!! }
        )

}
