package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * This wraps Money.MAPPER as a function object, so it fits where an (l_2) -> Money is expected.
 */
object MoneyReader2 : (ResponseReader) -> Money {
  override fun invoke(reader: ResponseReader): Money {
    val  money=
        Money.MAPPER.map(reader)
    return money
  }
}
