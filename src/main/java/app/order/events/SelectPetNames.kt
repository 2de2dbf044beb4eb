package app.order.events

/** The pet step's state under the name its presenter and screen use. */
typealias SelectPetViewModel = SelectPetFragmentViewModel

/** The header row's label, as the pet step's adapter reads it. */
val app.binding.PriceLabelBinding.price: android.widget.TextView get() = label

/** The big button's buttonEnabled and inProgress under the names the save row sets. */
var com.priberix.chewyforvets.ui.view.BigButtonView.isButtonEnabled: Boolean
    get() = buttonEnabled
    set(value) { buttonEnabled = value }
var com.priberix.chewyforvets.ui.view.BigButtonView.isInProgress: Boolean
    get() = inProgress
    set(value) { inProgress = value }
