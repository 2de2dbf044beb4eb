/*
 * Exposes OrderDetails.invoke as a standalone (ResponseReader) -> OrderDetails function object,
 * passing each reader through unchanged.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails

object OrderDetailsReader2 : (ResponseReader) -> OrderDetails {

    override fun invoke(reader: ResponseReader): OrderDetails {
        return OrderDetails.invoke(reader)
    }

}
