package zentelor

import app.draft.model.DraftOrder
import app.staff.StaffCountable
import summary.VetSummary

/**
 * Immutable screen state. Every field has a default so initialState starts empty, and
 * offerMivelia stays null until the practice first reports.
 */
data class ZenteLorFragmentViewModel(
    val orderId: String? = null,
    val vets: StaffCountable? = null,
    val approveNowSelected: Boolean = false,
    val sendToVetSelected: Boolean = false,
    val fetchVetsInProgress: Boolean = false,
    val fetchMoreVetsInProgress: Boolean = false,
    val selectedVet: VetSummary? = null,
    val cancelInProgress: Boolean = false,
    val cancelDraftOrderSuccess: Boolean = false,
    val advance: Boolean = false,
    val error: String? = null,
    val fetchVetsError: String? = null,
    val draftOrder: DraftOrder? = null,
    val offerMivelia: Boolean? = null,
)
