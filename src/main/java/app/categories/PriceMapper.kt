/*
 * Builds a ProductSearchQuery.Max the same way LinkMapper builds Min: the typename first, then a
 * money fragment decoded by MoneyMapper. Both reads use !!, so a null value in either throws.
 */
package app.categories

import app.order.MoneyMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceMapper : (ResponseReader) -> ProductSearchQuery.Max {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Max {

        return ProductSearchQuery.Max(
            reader.readString(ProductSearchQuery.Max.RESPONSE_FIELDS[0])!!,
            ProductSearchQuery.Max.Fragments(
                reader.readFragment(
                    ProductSearchQuery.Max.Fragments.RESPONSE_FIELDS[0],
                    MoneyMapper
                )!!
            )
        )

    }
}
