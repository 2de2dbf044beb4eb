/*
 * Wraps Money.MAPPER as a function that reads Money from an l_2 reader.
 */
package app.order

import e1.l_2

object ProductMapper : (l_2) -> Money {
    override fun invoke(responseReader: l_2): Money {
        return Money.MAPPER.read(responseReader)
    }
}
