package app.ui.radio

import android.view.View
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

class ToggleInactiveOnlyClickListener(
    private val binding: OrderSummaryBinding,
    private val controller: j_2,
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Flips this button and clears the active one, so the two are never checked together.
        binding.inactiveRadioButton.isChecked = !binding.inactiveRadioButton.isChecked
        binding.activeRadioButton.isChecked = false

        // False when checked; when unchecked nothing is selected, so an empty value is sent.
        if (binding.inactiveRadioButton.isChecked) {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(false))
        } else if (!binding.activeRadioButton.isChecked) {
            (controller.h as ValueRelay<OptionalValue<Boolean>>).accept(OptionalValue(null))
        }

    }
}
