/*
 * Enumerates card types, with UNKNOWN and UNRECOGNIZED as separate values listed first and last.
 */
package payment

enum class CardType {
    UNKNOWN,
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER,
    UNRECOGNIZED
}
