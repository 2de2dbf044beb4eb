package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails

/**
 * Delegates to OrderDetails.invoke with the same reader; nothing is read here.
 */
val OrderDetailsMapper2: (ResponseReader) -> OrderDetails =
    { reader -> OrderDetails.invoke(reader) }
