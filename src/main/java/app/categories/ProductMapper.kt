/*
 * Builds the ProductSearch result: typename, pageInfo and edges must be present and throw when
 * null, while totalCount and suggestions may be null. Edge elements are cast to
 * ProductSearchQuery.Edge and suggestions to String, so an element of another type throws
 * ClassCastException.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ProductMapper : (ResponseReader) -> ProductSearchQuery.ProductSearch {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.ProductSearch {
        val f = ProductSearchQuery.ProductSearch.RESPONSE_FIELDS

        return ProductSearchQuery.ProductSearch(
            typename = reader.readString(f[0])!!,
            totalCount = reader.readInt(f[1]),
            pageInfo = reader.readObject(f[2], ProductFragmentReader)!!,
            edges = reader.readList(f[3], ProductVariantListReader)!!.map { it!! as ProductSearchQuery.Edge },
            suggestions = reader.readList(f[4], ProductPriceReader)?.map { it as String }
        )
    }
}
