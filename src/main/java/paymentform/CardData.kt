/*
 * Holds the card fields and a pieString as one value, each nullable.
 */
package paymentform

data class CardData(
    val pieString: String?,
    val cardNumber: String?,
    val expYear: String?,
    val expMonth: String?,
    val cvv: String?,
)
