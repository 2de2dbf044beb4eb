/*
 * Defines the closed set of UI events the checkout screen sends: three payload-free lifecycle
 * signals, one event per edited card or billing field carrying its new value, and events for a
 * changed draft order and a completed payment.
 */
package app.checkout.viewmodel

import app.draft.model.DraftOrder
import app.draft.model.PaymentInformation
import presenter.UiEvent

/**
 * Being sealed, a when over these events can be exhaustive, so adding a subtype forces every such
 * handler to cover it.
 */
sealed class CheckoutEvent : UiEvent {

    object InitEvent : CheckoutEvent()

    object ResetEvent : CheckoutEvent()

    object RetryEvent : CheckoutEvent()

    data class CardNumberChangedEvent(val cardNumber: String) : CheckoutEvent()

    data class ExpirationDateChangedEvent(val expirationDate: String) : CheckoutEvent()

    data class CVVChangedEvent(val cvv: String) : CheckoutEvent()

    data class NameOnCardChangedEvent(val nameOnCard: String) : CheckoutEvent()

    /**
     * Carries the checkbox state rather than text, unlike the other billing field events.
     */
    data class BillingSameAsShippingChangedEvent(val billingSameAsShipping: Boolean) : CheckoutEvent()

    data class BillingFirstNameChangedEvent(val billingFirstName: String) : CheckoutEvent()

    data class BillingLastNameChangedEvent(val billingLastName: String) : CheckoutEvent()

    data class BillingPhoneNumberChangedEvent(val billingPhoneNumber: String) : CheckoutEvent()

    data class BillingCompanyChangedEvent(val billingCompany: String) : CheckoutEvent()

    data class BillingStreetChangedEvent(val billingStreet: String) : CheckoutEvent()

    data class BillingApartmentChangedEvent(val billingApartment: String) : CheckoutEvent()

    data class BillingCityChangedEvent(val billingCity: String) : CheckoutEvent()

    data class BillingStateChangedEvent(val billingState: String) : CheckoutEvent()

    data class BillingPostalCodeChangedEvent(val billingPostalCode: String) : CheckoutEvent()

    data class OfferMiveliaChangedEvent(val offerMivelia: Boolean) : CheckoutEvent()

    data class DraftOrderChangedEvent(val draftOrder: DraftOrder) : CheckoutEvent()

    /**
     * The payload is nullable, so a completed payment may arrive without information;
     * PaymentInformationMapper passes that null through unchanged.
     */
    data class PaymentCompleteEvent(val paymentInformation: PaymentInformation?) : CheckoutEvent()
}
