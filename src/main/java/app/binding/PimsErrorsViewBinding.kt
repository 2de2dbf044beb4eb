package app.binding

import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * Views of R.layout.pims_errors_vew that PimsErrorsView fills: the missing-data and invalid-data
 * cards with their texts.
 */
class PimsErrorsViewBinding(
    val invalidInformation: CardView,
    val invalidInformationBody: TextView,
    val invalidInformationDescription: TextView,
    val missingInformation: CardView,
    val missingInformationBody: TextView,
    val missingInformationDescription: TextView
)
