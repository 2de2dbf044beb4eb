/*
 * Exposes Money.MAPPER.map as a function object over l_2 readers.
 */
package app.order

import e1.l_2

object MoneyReader2 : (l_2) -> Money {
  override fun invoke(reader: l_2): Money {
    val  money=
        Money.MAPPER.map(reader)
    return money
  }
}
