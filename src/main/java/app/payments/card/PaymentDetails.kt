/*
 * Holds a card's holder name, brand, expiry and last four digits, all nullable.
 */
package app.payments.card

data class PaymentDetails(
        val cardHolderName: String?,
        val type: CardType?,
        val expirationMonth: String?,
        val expirationYear: String?,
        val lastFourDigits: String?
)
