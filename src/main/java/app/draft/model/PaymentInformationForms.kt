package app.draft.model

import address2.Address
import app.payments.card.CardType
import app.payments.card.OrderPayment

/** PaymentInformation under the parameter names the orders flow's card callback passes. */
fun PaymentInformation(nameOnCard: String?, type: CardType?, payment: OrderPayment?, billingAddressSameAsShipping: Boolean, billingAddress: Address?) =
    PaymentInformation(nameOnCard = nameOnCard, cardType = type, payment = payment, billingAddressSameAsShipping = billingAddressSameAsShipping, billingAddress = billingAddress)

/** PaymentInformation under the parameter names the new-prescription payment's card callback passes. */
fun PaymentInformation(name: CharSequence?, type: CardType?, details: OrderPayment?, billingSameAsShipping: Boolean, address: Address?) =
    PaymentInformation(nameOnCard = name?.toString(), cardType = type, payment = details, billingAddressSameAsShipping = billingSameAsShipping, billingAddress = address)
