/*
 * Toggles the price radio button on tap and always clears the divider one, then publishes true to
 * controller.first when price ends checked and an empty value otherwise.
 */
package app.ui.radio

import android.view.View
import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue
import ei.*

class ToggleActiveOnlyClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2
) : View.OnClickListener {

    override fun onClick(view: View) {

        (binding.price as RadioButton).isChecked = !(binding.price as RadioButton).isChecked
        (binding.divider as RadioButton).isChecked = false
        // Example: an unchecked price becomes checked and sends true; a second tap unchecks it and
        // sends null.
        if ((binding.price as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(true))
        } else {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }

    }
}
