/*
 * Toggles the divider radio button on tap and always clears the price one, publishing false to
 * controller.first when divider ends checked and an empty value when it ends unchecked.
 */
package app.ui.radio

import android.view.View
import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ToggleInactiveOnlyClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {

    override fun onClick(view: View) {

        (binding.divider as RadioButton).isChecked = !(binding.divider as RadioButton).isChecked
        (binding.price as RadioButton).isChecked = false

        // Price was just set unchecked, so the else-if test always holds and an unchecked divider
        // sends null.
        if ((binding.divider as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(false))
        } else if (!(binding.price as RadioButton).isChecked) {
            (controller.first as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }

    }
}
