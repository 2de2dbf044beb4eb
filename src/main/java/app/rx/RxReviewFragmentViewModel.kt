/*
 * Holds one immutable snapshot of the prescription review screen: new draft lines, the draft, the
 * vet list and selection, action and progress flags, and errors. As a data class, a changed state
 * is a copy with some fields replaced.
 */
package app.rx

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import app.staff.StaffCountable
import summary.VetSummary
import app.draft.model.DraftPrescription
import java.util.ArrayList

data class RxReviewFragmentViewModel(
        val newPrescriptions: ArrayList<Pair<DraftOrderLine, VariantSummary>>?,
        val draftPrescription: DraftPrescription?,
        val vets: StaffCountable?,
        val selectedVet: VetSummary?,
        val sendToVetSelected: Boolean,
        val approveNowSelected: Boolean,
        val fetchVetsInProgress: Boolean,
        val fetchMoreVetsInProgress: Boolean,
        val advance: Boolean,
        val createInProgress: Boolean,
        val error: Throwable?,
        val fetchVetsError: String?,
) {
    // The names the review screen reads the state by.
    val vet get() = selectedVet
    /**
     * Each of these only renames a constructor property and adds no logic.
     */
    val approveSelected get() = approveNowSelected
    val showVetsFooter get() = fetchMoreVetsInProgress
    val vetError get() = fetchVetsError
    val draftLinesSent get() = newPrescriptions
    val order get() = draftPrescription
    val inProgress get() = createInProgress
    val submitRequested get() = advance
    val controllerError get() = error
}
