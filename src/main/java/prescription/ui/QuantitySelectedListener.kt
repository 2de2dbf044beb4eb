/*
 * Keeps the row's quantity in step with the spinner and reports only real changes.
 */
package prescription.ui

import android.view.View
import android.widget.AdapterView

class QuantitySelectedListener(private val view: ActivePrescriptionView) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        //S'all good - do nothing
    }

    override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        // Position 4 gives quantity 5. If that already matches the stored quantity, no copy is
        // made and the listener is not called.
        val newQuantity = position.inc()
        if (newQuantity != view.prescription.quantity) {
            view.prescription = view.prescription.copy(quantity = newQuantity)
            view.listener?.onPrescriptionChanged(view.prescription)
        }
    }
}
