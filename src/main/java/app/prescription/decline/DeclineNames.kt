package app.prescription.decline

import app.binding.SingleTextBinding
import data.display.DisplayItem

/*
 * The decline screen's presenter and state under the names the screen uses, and the decline
 * reasons and their rows under the names the screen and the reason sheet read.
 */
typealias PrescriptionDeclineState = PrescriptionDeclineFragmentViewModel
typealias PrescriptionDeclineFragmentPresenter = DeclineViewModel

val DisplayItem.label get() = display

val SingleTextBinding.reason get() = label
val SingleTextBinding.rootLayout get() = rootView
