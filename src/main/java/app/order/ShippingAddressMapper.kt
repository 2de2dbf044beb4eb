package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adds no parsing of its own; all work goes to Money.MAPPER.
 */
object ShippingAddressMapper : Function1<ResponseReader, Money> {
    override fun invoke(reader: ResponseReader): Money {
        return Money.MAPPER.parse(reader)
    }
}
