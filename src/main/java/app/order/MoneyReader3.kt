/*
 * Exposes Money.MAPPER as a plain function from an l_2 reader to Money.
 */
package app.order

import e1.l_2

object MoneyReader3 : Function1<l_2, Money> {
    override fun invoke(reader: l_2): Money {
        return Money.MAPPER.map(reader)
    }
}
