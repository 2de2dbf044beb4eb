/*
 * Builds Prices from a typename string, a Min object read via LinkMapper and a Max object read via
 * PriceMapper; all three are required and throw when null.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ProductReader : (ResponseReader) -> ProductSearchQuery.Prices {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Prices {
        val f = ProductSearchQuery.Prices.RESPONSE_FIELDS

        return ProductSearchQuery.Prices(
            reader.readString(f[0])!!,
            reader.readObject(f[1], LinkMapper)!!,
            reader.readObject(f[2], PriceMapper)!!)

    }
}
