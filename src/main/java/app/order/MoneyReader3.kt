package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Money.fromReader as a Function1 so it can be passed as a value.
 */
object MoneyReader3 : Function1<ResponseReader, Money> {
    override fun invoke(reader: ResponseReader): Money {
        return Money.MAPPER.map(reader)
    }
}
