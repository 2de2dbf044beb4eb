/*
 * Holds the approve screen's immutable state. The defaults give an empty PIN, idle, not approved
 * and no error.
 */
package app.obvitro

data class ApproveState(
    val approverPin: String = "",
    val inProgress: Boolean = false,
    val approveSuccessful: Boolean = false,
    val error: String? = null
) {
    /**
     * Prints all four fields under a fixed label.
     */
    override fun toString() =
        "ApprovePrescriptionFragmentViewModel(approverPin=$approverPin, inProgress=$inProgress, " +
            "approveSuccessful=$approveSuccessful, error=$error)"
}
