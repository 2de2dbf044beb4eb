package app.prescription.decline

import data.display.DisplayItem

/**
 * State representation for the Prescription Decline Fragment
 */
data class PrescriptionDeclineFragmentViewModel(
    val id: String,
    val declineReasons: List<DisplayItem>?,
    val selectedReason: DisplayItem?,
    val note: String,
    val fetchCodesInProgress: Boolean,
    val submitInProgress: Boolean,
    val success: Boolean,
    val error: Throwable?,
    val problemFetchingCodes: Boolean,
    val kickOutBecauseNoCode: Boolean
)
