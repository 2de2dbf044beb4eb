/*
 * Lists card brands, with separate UNKNOWN and UNRECOGNIZED values.
 */
package app.payments.card

enum class CardType {
    UNKNOWN, VISA, MASTERCARD, AMEX, DISCOVER, UNRECOGNIZED
}
