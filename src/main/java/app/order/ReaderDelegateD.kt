/*
 * Adapts Money.MAPPER into a plain function from ResponseReader to Money.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ReaderDelegateD : Function1<ResponseReader, Money> {
    override fun invoke(p1: ResponseReader): Money {
        return Money.MAPPER.map(p1)
    }
}
