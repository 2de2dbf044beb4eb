/*
 * Exposes OrderSummary.MAPPER.read as a one-argument reader function, so OrderSummary can be
 * passed wherever a reader lambda is expected.
 */
package app.draftorder2

import app.order.OrderSummary
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OrderSummaryReader : Lambda<OrderSummary>(1), (ResponseReader) -> OrderSummary {
    override fun invoke(reader: ResponseReader): OrderSummary = OrderSummary.MAPPER.read(reader)
}
