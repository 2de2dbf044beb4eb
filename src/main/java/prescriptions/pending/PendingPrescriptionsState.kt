/*
 * Holds the pending prescriptions screen state, which the reducer copies on each action, and turns
 * it into list rows. toItems builds one PrescriptionItem per prescription with alternating colors
 * and a selection flag, then appends the loading marker while a next page is fetched.
 * effectiveError picks which error to show.
 */
package prescriptions.pending

import app.prescriptions.adapter.PrescriptionAdapter
import com.priberix.chewyforvets.R
import com.priberix.domain.user.dto.details.StaffDetails
import app.prescription.model.PrescriptionItem
import summary.PrescriptionsCountable

data class PendingPrescriptionsState(
    val selectedId: String? = null,
    val prescriptions: PrescriptionsCountable? = null,
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: Throwable? = null,
    val scrollPosition: Int? = null,
    val filterVet: StaffDetails? = null,
    val isFetchingFilteredByVetInProgress: Boolean = false
) {
    fun toItems(): List<Any>? {
        // without prescriptions there are no items
        val prescriptions = prescriptions?.prescriptions ?: return null
        val items = ArrayList<Any>()

        prescriptions.forEachIndexed { index, item ->
            // rows alternate between the two colors
            val color = when (index.rem(2) == 0) {
                true -> R.color.primary_dark
                false -> R.color.primary
            }

            // The last argument marks the row as selected when its id equals selectedId.
            items += PrescriptionItem(
                color,
                item.id,
                item.rxNumber,
                item.thumbnailImageUrl,
                item.petName,
                item.petKindName,
                item.clientName,
                item.vetName,
                item.submitted,
                item.rxApprovalStatus,
                selectedId == item.id
            )
        }

        // the loading item goes at the end while the next page is fetched
        if (fetchMoreInProgress) items += PrescriptionAdapter.EmptyMarker

        // An empty prescription list yields an empty list, or only the marker while
        // fetchMoreInProgress is set.
        return items
    }

    /**
     * The error inside prescriptions wins over the local error; the result is null when neither is
     * set.
     */
    fun effectiveError() = prescriptions?.error ?: error

    override fun toString(): String =
        "PendingPrescriptionsViewModel(selectedId=$selectedId, prescriptionsCountable=$prescriptions, " +
            "fetchInProgress=$fetchInProgress, fetchMoreInProgress=$fetchMoreInProgress, " +
            "isRefreshing=$isRefreshing, error=$error, scrollPosition=$scrollPosition, filterVet=$filterVet, " +
            "isFetchingFilteredByVetInProgress=$isFetchingFilteredByVetInProgress)"
}
