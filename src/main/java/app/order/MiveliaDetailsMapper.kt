/*
 * Delegates to Money.MAPPER and returns the Money it reads from the given reader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

val MiveliaDetailsMapper: (ResponseReader) -> Money = { reader ->
    Money.MAPPER.map(reader)
}
