/*
 * Holds the immutable state of the prescription history screen, plus helpers that derive the
 * adapter's rows and choose which error to show.
 */
package app.prescription.history

import app.prescription.model.PrescriptionItem
import app.prescriptions.adapter.PrescriptionAdapter
import com.priberix.chewyforvets.R
import summary.PrescriptionsCountable

data class PrescriptionHistoryViewModel(
    val selectedPrescriptionId: String? = null,
    val prescriptionsCountable: PrescriptionsCountable? = null,
    val fetchInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val error: Throwable? = null,
    val scrollPosition: Int? = null
) {

    /**
     * Rows alternate edge colours by index: 0 gets primary_dark, 1 gets primary, 2 gets
     * primary_dark again. The row whose id equals selectedPrescriptionId is marked as selected.
     * Returns null when there is no countable or its prescriptions list is null.
     */
    fun listItems(): List<Any>? = prescriptionsCountable?.prescriptions?.mapIndexed { index, p ->
        PrescriptionItem(
            edgeColor = if (index % 2 == 0) R.color.primary_dark else R.color.primary,
            id = p.id,
            rxId = p.rxNumber,
            thumbnailImageUrl = p.thumbnailImageUrl,
            petName = p.petName,
            petKindName = p.petKindName,
            clientName = p.clientName,
            vetName = p.vetName,
            submitted = p.submitted,
            rxApprovalStatus = p.rxApprovalStatus,
            isSelected = selectedPrescriptionId == p.id
        )
    }?.toMutableList<Any>()?.apply {
        // While the next page is loading, a trailing EmptyMarker row is appended after the
        // prescriptions.
        if (fetchMoreInProgress) add(PrescriptionAdapter.EmptyMarker)
    }

    /**
     * The countable's own error takes precedence over the top-level error.
     */
    fun effectiveError() = prescriptionsCountable?.error ?: error
}
