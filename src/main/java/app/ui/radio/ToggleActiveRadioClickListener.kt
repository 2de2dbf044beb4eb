/*
 * Flips the price radio button and unchecks the divider on every tap, then sends true to
 * controller.first if price is now checked, or an empty value if not.
 */
package app.ui.radio

import android.view.View
import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue
import ei.*

class ToggleActiveRadioClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (binding.price as RadioButton).isChecked = !(binding.price as RadioButton).isChecked
        (binding.divider as RadioButton).isChecked = false
        // Example: first tap checks price and sends true; the next tap unchecks it and sends null.
        if ((binding.price as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(true))
        } else {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }
    }
}
