/*
 * Clears the order filter. It unchecks all six status radio buttons, then sends a
 * FilterChangedEvent carrying null to the listener held in navigator.h.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2
import app.binding.OrderFilterBinding
import bi.b_2
import orders.OrdersUiEvent

class RadioResetClickListener(
    val radioBinding: OrderFilterBinding,
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        radioBinding.canceledRadioButton.isChecked = false
        radioBinding.shippedRadioButton.isChecked = false
        radioBinding.orderPlacedRadioButton.isChecked = false
        radioBinding.pendingPaymentRadioButton.isChecked = false
        radioBinding.paymentDeclinedRadioButton.isChecked = false
        radioBinding.pendingRequestRadioButton.isChecked = false
        // The cast checks only b_2 itself, because the type argument is erased at runtime.
        val listener = navigator.h as b_2<Any>
        listener.c(OrdersUiEvent.FilterChangedEvent(null))
    }
}
