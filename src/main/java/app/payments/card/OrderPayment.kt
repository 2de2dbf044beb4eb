/*
 * Holds an order's card payment fields; the digits and expiry may be null.
 */
package app.payments.card

data class OrderPayment(
        val cryptCard: String,
        val ccFirstDigits: String?,
        val ccLastDigits: String?,
        val cryptCvv: String,
        val integrityCheck: String,
        val ccExpMonth: String?,
        val ccExpYear: String?
)
