/*
 * Defines the UI events the payment form handles as one sealed hierarchy, so a when over
 * PaymentFormEvent can be checked for exhaustiveness. The events fall into data loads (draft
 * prescription, payment information, no data), card field edits and billing address edits, each
 * carrying the new value of one field.
 */
package paymentform

import app.draft.model.DraftPrescription
import app.draft.model.PaymentInformation
import presenter.UiEvent

sealed class PaymentFormEvent : UiEvent {
    data class DraftPrescriptionChangedEvent(val draftPrescription: DraftPrescription) : PaymentFormEvent()
    /**
     * Payment information may be null, so handlers must accept an absent or cleared value.
     */
    data class PaymentInformationChangedEvent(val paymentInformation: PaymentInformation?) : PaymentFormEvent()

    /**
     * An object, so every NoDataEvent use shares one instance and carries no payload.
     */
    object NoDataEvent : PaymentFormEvent()

    data class NameOnCardChangedEvent(val nameOnCard: String) : PaymentFormEvent()
    data class CardNumberChangedEvent(val cardNumber: String) : PaymentFormEvent()
    data class ExpirationDateChangedEvent(val expirationDate: String) : PaymentFormEvent()
    data class CVVChangedEvent(val cvv: String) : PaymentFormEvent()


    /**
     * The only Boolean billing event; each of the other billing events carries one text field.
     */
    data class BillingSameAsShippingChangedEvent(val billingSameAsShipping: Boolean) : PaymentFormEvent()
    data class BillingFirstNameChangedEvent(val billingFirstName: String) : PaymentFormEvent()
    data class BillingLastNameChangedEvent(val billingLastName: String) : PaymentFormEvent()
    data class BillingPhoneNumberChangedEvent(val billingPhoneNumber: String) : PaymentFormEvent()
    data class BillingCompanyChangedEvent(val billingCompany: String) : PaymentFormEvent()
    data class BillingStreetChangedEvent(val billingStreet: String) : PaymentFormEvent()
    data class BillingApartmentChangedEvent(val billingApartment: String) : PaymentFormEvent()
    data class BillingCityChangedEvent(val billingCity: String) : PaymentFormEvent()
    data class BillingStateChangedEvent(val billingState: String) : PaymentFormEvent()
    data class BillingPostalCodeChangedEvent(val billingPostalCode: String) : PaymentFormEvent()

    /*
     * The names the payment screen and its card callback send these events by.
     */
    typealias NamedCardChangedEvent = NameOnCardChangedEvent
    typealias CvvChangedEvent = CVVChangedEvent
    /**
     * Aliases add no new type, so a branch matching PaymentInformationChangedEvent also matches
     * events sent under either alias name.
     */
    typealias CardEncryptedEvent = PaymentInformationChangedEvent
    typealias PaymentInformationChanged = PaymentInformationChangedEvent
}
