package paymentform

import app.draft.model.DraftPrescription

/**
 * Every field has a default, so the no-argument constructor gives the initial form with billing
 * same as shipping.
 */
data class TakePaymentFragmentViewModel(
    val error: String? = null,
    val success: Boolean = false,
    val draftPrescription: DraftPrescription? = null,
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
    val getKeyInProgress: Boolean = false,
    val pieString: String? = null
) {
    /**
     * Expects "MM/YYYY", e.g. "07/2031" gives ("07", "2031"). Input without a slash throws on
     * split[1].
     */
    fun splitExpiration(expirationDate: String): Pair<String, String> {
        val split = expirationDate.split("/")
        val mm = split[0]
        val yyyy = split[1]
        return Pair(mm, yyyy)
    }

    /** The draft the card pays for: the screen runs the key script once it is there. */
    val paymentMethods get() = draftPrescription

    /** The payment is on the draft: the screen goes on to the order summary. */
    val submitting get() = success
}
