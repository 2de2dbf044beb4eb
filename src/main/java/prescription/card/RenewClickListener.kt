/*
 * Forwards a click to the renew listener with the script's variant, doing nothing when the variant
 * is null.
 */
package prescription.card

import android.view.View

import app.pet2.PetRxSummary

class RenewClickListener(
    val script: PetRxSummary,
    val listener: ExpiredPrescriptionCard.RenewListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        script.variant?.let {
            listener.onRenew(it)
        }
    }
}
