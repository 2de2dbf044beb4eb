/*
 * Holds the take-payment screen's state as one immutable value: the draft order, an error, the
 * card and expiry fields, a billing address that defaults to matching shipping, and flags for
 * steps in progress or done. As a data class, each change is made with copy, and equality compares
 * every field.
 */
package app.checkout.viewmodel

import app.draft.model.DraftOrder

data class TakePaymentFragmentViewModel(
        val draftOrder: DraftOrder? = null,
        val error: String? = null,
        val nameOnCard: String? = null,
        val cardNumber: String? = null,
        val expMonth: String? = null,
        val expYear: String? = null,
        val expirationDate: String? = null,
        val invalidExpirationDate: Boolean = false,
        val cvv: String? = null,
        val billingSameAsShipping: Boolean = true,
        val billingFirstName: String? = null,
        val billingLastName: String? = null,
        val billingPhoneNumber: String? = null,
        val billingCompany: String? = null,
        val billingStreet: String? = null,
        val billingApartment: String? = null,
        val billingCity: String? = null,
        val billingState: String? = null,
        val billingPostalCode: String? = null,
        val getKeyInProgres: Boolean = false,
        val pieString: String? = null,
        val cancelInProgress: Boolean = false,
        val cancelDraftOrderSuccess: Boolean = false,
        val advance: Boolean = false,
        val offerMivelia: Boolean? = null
) {

    /**
     * Splits text such as "04/27" into ("04", "27"). Any parts after the second are dropped, and
     * text with no slash makes l[1] throw IndexOutOfBoundsException.
     */
    fun splitToPair(s: String): Pair<String, String> {
        val l = s.split("/")
        return Pair(l[0], l[1])
    }
}
