package cards

import app.payments.card.CardType

/**
 * The card's network from its leading digits (spaces and dashes ignored): 4 Visa, 51–55 and
 * 2221–2720 Mastercard, 34/37 American Express, 6011/65/644–649 Discover; other digits are
 * UNRECOGNIZED, an empty number UNKNOWN.
 */
fun String.detectCreditCardType(): CardType {
    val digits = filter { it.isDigit() }
    val two = digits.take(2).toIntOrNull() ?: return CardType.UNKNOWN
    val four = digits.take(4).toIntOrNull() ?: 0
    val three = digits.take(3).toIntOrNull() ?: 0
    return when {
        digits.startsWith("4") -> CardType.VISA
        two in 51..55 || four in 2221..2720 -> CardType.MASTERCARD
        two == 34 || two == 37 -> CardType.AMEX
        digits.startsWith("6011") || two == 65 || three in 644..649 -> CardType.DISCOVER
        else -> CardType.UNRECOGNIZED
    }
}
