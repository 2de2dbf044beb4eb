/*
 * Reads a Money value entirely through Money.MAPPER.parse.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object LinkReader : (ResponseReader) -> Money {
  override fun invoke(reader: ResponseReader): Money {
    return Money.MAPPER.parse(reader)
  }
}
