/*
 * Produces Money by delegating the reader unchanged to Money.MAPPER.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object CouponReader : (ResponseReader) -> Money {
  override fun invoke(reader: ResponseReader): Money {
    return Money.MAPPER.parse(reader)
  }
}
