/*
 * Exposes OrderDetails.invoke as a reader function, so OrderDetails can be built wherever a reader
 * lambda is accepted.
 */
package app.draftorder2

import app.order.OrderDetails
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OrderDetailsMapper : (ResponseReader) -> OrderDetails {
    override fun invoke(reader: ResponseReader): OrderDetails = OrderDetails.invoke(reader)
}
