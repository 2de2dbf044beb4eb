package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Hands the reader unchanged to Money.MAPPER; no field is read here.
 */
object SalesTaxMoneyReader : (ResponseReader) -> Money {
  override fun invoke(reader: ResponseReader): Money {
    return Money.MAPPER.map(reader)
  }
}
