/*
 * Parses the JSON string that Android delivers through ValueCallback into PIEData with Gson, turns
 * it into PanEncryptionData and uses it to encrypt the card number and CVV held by the
 * PaymentViewModel. On success it picks a billing address, builds PaymentInformation and posts a
 * PaymentCompleteEvent on the listener fragment's event bus. The view model must already hold card
 * number, CVV and expiry.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.payment

import address2.Address
import android.webkit.ValueCallback
import cards.detectCreditCardType
import app.checkout.viewmodel.CheckoutEvent
import app.checkout.viewmodel.PaymentViewModel
import com.google.gson.Gson
import app.draft.model.PaymentInformation
import encryption.PanEncryptionData
import extensions.toAddress
import app.payments.card.OrderPayment
import app.util.PhoneNumbers
import app.support.AppHelpers

class PaymentDataCallback(
    val listener: TakePaymentFragment.PaymentListener,
    val request: PaymentViewModel
) : ValueCallback<String> {
    override fun onReceiveValue(pie: String) {
        val panData = Gson().fromJson(pie, PIEData::class.java).run {
            PanEncryptionData(L, E, K, key_id, phase)
        }

        // If encryption returns null, the method ends without posting any event.
        val encryptedCard = AppHelpers.encryptPan(panData, request.cardNumber!!, request.cvv!!)
        if (encryptedCard != null) {
            val address = if (request.billingSameAsShipping) {
                // This is null when the draft has no shipping address, and that null becomes
                // billingAddress.
                request.draftOrder!!.shippingAddress?.toAddress()
            } else {
                with(request) {
                    // The seventh argument is left null, and a missing phone number is formatted
                    // from an empty string.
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
                        PhoneNumbers.formatter.format((billingPhoneNumber ?: "")),
                    )
                }
            }

            // Only the first six and last four digits are kept in plain form: "4111111111111111"
            // gives bank id "411111" and suffix "1111".
            val payment = PaymentInformation(
                nameOnCard = request.nameOnCard,
                type = request.cardNumber.detectCreditCardType(),
                payment = OrderPayment(
                    ccCrypt = encryptedCard.cryptCard,
                    ccBankId = request.cardNumber.substring(0, 6),
                    ccCardSuffix = request.cardNumber.substring(request.cardNumber.length - 4),
                    ccCryptCvv = encryptedCard.cryptCvv,
                    reXi = encryptedCard.integrityCheck,
                    ccExpMonth = request.expMonth!!,
                    ccExpYear = request.expYear!!
                ),
                billingAddressSameAsShipping = request.billingSameAsShipping,
                billingAddress = address
            )

            listener.fragment.eventBus.post(CheckoutEvent.PaymentCompleteEvent(payment))
        }
    }
}
