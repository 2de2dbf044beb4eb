package app.ui.radio

import android.view.View
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ToggleInactiveRadioClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A second tap unchecks; the active button is always cleared, keeping at most one checked.
        binding.inactiveRadioButton.isChecked = !binding.inactiveRadioButton.isChecked
        binding.activeRadioButton.isChecked = false

        // Checked sends false; when unchecked both buttons are off, so an empty value goes out.
        if (binding.inactiveRadioButton.isChecked) {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(false))
        } else if (!binding.activeRadioButton.isChecked) {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }
    }
}
