package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails

object MoneyReader : (ResponseReader) -> OrderDetails {
    /**
     * All parsing is delegated to OrderDetails.invoke.
     */
    override operator fun invoke(reader: ResponseReader): OrderDetails = OrderDetails.invoke(reader)
}
