/*
 * Turns the string delivered to this ValueCallback into encrypted card payment data for the
 * payment form. The string is parsed as JSON into PIE key data, the card number and CVV are
 * encrypted with those keys, a billing address is chosen, and the result is published on the
 * owning fragment's paymentFormSubject.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.payment

import android.webkit.ValueCallback
import address2.Address
import app.payments.card.OrderPayment
import com.priberix.chewyforvets.ui.main.pages.orders.create.payment.PIEData
import com.google.gson.Gson
import convert.AddressConverters
import encryption.EncryptedPayment
import encryption.PieCredentials
import app.mapper3.ModelMappers
import app.draft.model.PaymentInformation
import paymentform.PaymentFormEvent
import paymentform.TakePaymentState
import app.support.AppHelpers
import app.util.PhoneNumbers

class PaymentResponseCallback(val owner: TakePaymentFragment.PieScriptLoader, val paymentInfo: TakePaymentState) : ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        val pie: PIEData = Gson().fromJson(value, PIEData::class.java)
        val cc: PieCredentials = PieCredentials(
                lll = pie.l,
                exp = pie.e,
                mod = pie.k,
                kid = pie.key_id,
                phase = pie.phase
        )

        // If encryption yields null, nothing is published and the form keeps its previous payment
        // data; cardNumber and cvv must be non-null or the !! throws.
        val encryptedPayment: EncryptedPayment = AppHelpers.encryptPan(cc, paymentInfo.cardNumber!!, paymentInfo.cvv!!) ?: return

        // With billing same as shipping, the draft prescription's address is converted, and a
        // missing address gives a null billing address; otherwise the form's billing fields are
        // used, with a null phone number formatted as an empty string.
        val address: Address? = if (paymentInfo.billingSameAsShipping) {
            paymentInfo.draftPrescription!!.address?.let { details -> AddressConverters.toBillingAddress(details) }
        } else {
            with(paymentInfo) {
                Address(
                        billingFirstName,
                        billingLastName,
                        billingCompany,
                        billingStreet,
                        billingApartment,
                        billingCity,
                        null,
                        billingPostalCode,
                        billingState,
                        PhoneNumbers.format(
                                billingPhoneNumber ?: ""
                        )
                )
            }
        }

        // Only the first six and last four card digits are kept in clear: for 1234567890123456,
        // ccNumber is 123456 and ccNumberLast4 is 3456; a number shorter than six characters makes
        // substring throw.
        val paymentInformation = PaymentInformation(
                name = paymentInfo.nameOnCard,
                type = ModelMappers.detectCreditCardType(paymentInfo.cardNumber!!),
                details = OrderPayment(
                        ccKey = encryptedPayment.cryptCard,
                        ccNumber = paymentInfo.cardNumber!!.substring(0, 6),
                        ccNumberLast4 = paymentInfo.cardNumber!!.substring(paymentInfo.cardNumber!!.length - 4),
                        ccH = encryptedPayment.ccFirstDigits,
                        ccT = encryptedPayment.ccLastDigits,
                        ccExpYear = paymentInfo.expYear!!,
                        ccExpMonth = paymentInfo.expMonth!!
                ),
                billingSameAsShipping = paymentInfo.billingSameAsShipping,
                address = address
        )

        owner.fragment.paymentFormSubject.onNext(PaymentFormEvent.PaymentInformationChanged(paymentInformation))
    }
}
