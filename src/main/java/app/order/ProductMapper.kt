package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton function object, so callers can pass it as an (l_2) -> Money.
 */
object ProductMapper : (ResponseReader) -> Money {
    override fun invoke(responseReader: ResponseReader): Money {
        return Money.MAPPER.read(responseReader)
    }
}
