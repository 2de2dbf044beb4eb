/*
 * Adapts Money.MAPPER's read into a plain function from a ResponseReader to a Money.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object MoneyMapper : Function1<ResponseReader, Money> {
    override fun invoke(reader: ResponseReader): Money {
        return Money.MAPPER.read(reader)
    }
}
