/*
 * Builds a ProductSearchQuery.Min from its typename string and a money fragment read by
 * MoneyMapper; both are forced non-null, so if either is missing it throws NullPointerException.
 */
package app.categories

import app.order.MoneyMapper
import com.apollographql.apollo.api.internal.ResponseReader

object LinkMapper : (ResponseReader) -> ProductSearchQuery.Min {
    override fun invoke(reader: ResponseReader): ProductSearchQuery.Min {

        return ProductSearchQuery.Min(
            reader.readString(ProductSearchQuery.Min.RESPONSE_FIELDS[0])!!,
            ProductSearchQuery.Min.Fragments(
                reader.readFragment(
                    ProductSearchQuery.Min.Fragments.RESPONSE_FIELDS[0],
                    MoneyMapper
                )!!
            )
        )

    }
}
