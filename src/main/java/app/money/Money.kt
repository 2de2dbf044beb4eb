/*
 * Holds a currency code and a BigDecimal amount; format() renders them with US locale conventions,
 * truncating extra decimals rather than rounding.
 */
package app.money

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class Money(
    val currency: String,
    val amount: BigDecimal
) : Serializable {

    fun format(): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        // Currency.getInstance throws IllegalArgumentException for a code it does not know, so
        // format() fails on an unrecognised currency string.
        formatter.currency = Currency.getInstance(currency)
        // DOWN truncates toward zero: a USD amount of 12.349 formats as $12.34, not $12.35.
        formatter.roundingMode = RoundingMode.DOWN
        return formatter.format(amount)
    }
}
