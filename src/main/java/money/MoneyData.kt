/*
 * Pairs a BigDecimal amount, for exact decimals, with its currency string.
 */
package money

import java.math.BigDecimal

data class MoneyData(val currency: String, val amount: BigDecimal)
