/*
 * Unchecks both the price and divider radio buttons and pushes an empty OptionalValue to
 * controller.first, so no choice stays selected.
 */
package app.ui.radio

import android.view.View
import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ClearSelectionClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (binding.price as RadioButton).isChecked = false
        (binding.divider as RadioButton).isChecked = false
        (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
    }
}
