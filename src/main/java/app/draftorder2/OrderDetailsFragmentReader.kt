/*
 * Wraps OrderDetails.invoke in a function object so it can be passed to readFragment, as
 * OrderReader2 does.
 */
package app.draftorder2

import app.order.OrderDetails
import com.apollographql.apollo.api.internal.ResponseReader

object OrderDetailsFragmentReader : (ResponseReader) -> OrderDetails {
    override fun invoke(reader: ResponseReader): OrderDetails {
        return OrderDetails.invoke(reader)
    }
}
