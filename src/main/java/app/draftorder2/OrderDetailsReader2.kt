package app.draftorder2

import app.io.ResponseReader
import app.order.OrderDetails

/**
 * Stateless singleton that adapts OrderDetails.mapper to the reader function type.
 */
object OrderDetailsReader2 : (ResponseReader) -> OrderDetails {

    override fun invoke(reader: ResponseReader): OrderDetails {
        return OrderDetails.mapper.read(reader)
    }

}
