package payment

/**
 * Every field is nullable, so callers must handle any detail being absent, including the card
 * type.
 */
data class PaymentDetailsData(
    /**
     * @return the cardholder name.
     */
    val cardHolderName: String?,
    /**
     * @return the type of the card.
     */
    val type: CardType?,
    /**
     * @return the card expiration month.
     */
    val expirationMonth: String?,
    /**
     * @return the card expiration year.
     */
    val expirationYear: String?,
    /**
     * @return the last 4 digits of the credit card number.
     */
    val lastFourDigits: String?
)
