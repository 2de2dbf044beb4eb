/*
 * Immutable value grouping card details, the order payment and the billing address.
 */
package app.draft.model

import address2.Address
import app.payments.card.CardType
import app.payments.card.OrderPayment

/**
 * Omitting payNow makes it true.
 */
data class PaymentInformation(
    /** Name on the card. */
    val nameOnCard: String?,
    val cardType: CardType?,
    val payNow: Boolean = true,
    val payment: OrderPayment?,
    val billingAddressSameAsShipping: Boolean,
    val billingAddress: Address?,
)
