/*
 * Parses Money by handing the whole reader to Money.MAPPER.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ContactReader : (ResponseReader) -> Money {
  override fun invoke(reader: ResponseReader): Money {
    return Money.MAPPER.parse(reader)
  }
}
