package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.payment

import app.base.BaseFragment
import com.priberix.chewyforvets.ui.main.pages.orders.create.payment.PIEData
import com.priberix.chewyforvets.ui.view.BigButtonView
import encryption.EncryptedPayment

/*
 * The names the new-prescription payment screen and its card callback read built members by.
 */

/** The key script's PIE object: clear leading and trailing digits, key. */
val PIEData.l get() = L
val PIEData.e get() = E
val PIEData.k get() = K

/** The encrypted CVV and the integrity check, as the callback hands them to the payment. */
val EncryptedPayment.ccFirstDigits get() = cryptCvv
val EncryptedPayment.ccLastDigits get() = integrityCheck

/** Whether back is taken, as a property: on while the screen takes input. */
var BaseFragment.isBackEnabled: Boolean
    get() = isBackEnabled()
    set(value) = setBackEnabled(value)

fun BigButtonView.setBigButtonText(text: String) {
    bigButtonText = text
}

fun BigButtonView.setInProgress(inProgress: Boolean) {
    this.inProgress = inProgress
}
