/*
 * Wraps ProductItemSummary.MAPPER.read as a function from a ResponseReader to a
 * ProductItemSummary.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ConditionsReader : (ResponseReader) -> ProductItemSummary {
    override fun invoke(reader: ResponseReader): ProductItemSummary {
        return ProductItemSummary.MAPPER.read(reader)
    }
}
