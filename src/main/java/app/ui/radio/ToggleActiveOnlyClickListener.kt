package app.ui.radio

import android.view.View
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ToggleActiveOnlyClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Flips this button and clears the other, so the two never end up checked together.
        binding.activeRadioButton.isChecked = !binding.activeRadioButton.isChecked
        binding.inactiveRadioButton.isChecked = false
        // True when checked, otherwise an empty value; this listener never sends false.
        if (binding.activeRadioButton.isChecked) {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(true))
        } else {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }

    }
}
