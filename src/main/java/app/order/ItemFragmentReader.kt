package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Money.MAPPER as a function. ItemDetailReader passes it to readFragment.
 */
object ItemFragmentReader : (ResponseReader) -> Money {
    override fun invoke(reader: ResponseReader): Money {
        return Money.MAPPER.read(reader)
    }
}
