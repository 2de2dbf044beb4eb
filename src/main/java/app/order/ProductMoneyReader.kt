/*
 * Returns whatever Money.MAPPER builds from the same reader, adding no checks.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object ProductMoneyReader : Function1<ResponseReader, Money> {
  override fun apply(reader: ResponseReader): Money {
    return Money.MAPPER.parse(reader)
  }
}
