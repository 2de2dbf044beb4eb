/*
 * Adapts Money.MAPPER.parse to a function from the reader to Money.
 */
package app.order

import e1.l_2

object PrescriptionMapper : Function1<l_2, Money> {
    override fun invoke(reader: l_2): Money {
        return Money.MAPPER.parse(reader)
    }
}
