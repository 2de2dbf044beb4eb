/*
 * Flips the divider radio button and unchecks price on every tap, then sends false to
 * controller.first if divider is now checked, or an empty value if it is not.
 */
package app.ui.radio

import android.view.View
import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ToggleInactiveRadioClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (binding.divider as RadioButton).isChecked = !(binding.divider as RadioButton).isChecked
        (binding.price as RadioButton).isChecked = false

        // Because price is unchecked just above, the else-if always passes, so a second tap on
        // divider sends null.
        if ((binding.divider as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(false))
        } else if (!(binding.price as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }
    }
}
