/*
 * Reads one Money object by delegating to Money.MAPPER, so it can be passed wherever an object
 * reader function is expected.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ActionsReader : (ResponseReader) -> Money {
    override fun invoke(reader: ResponseReader): Money {
        return Money.MAPPER.map(reader)
    }
}
