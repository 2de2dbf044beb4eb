/*
 * Selection of active prescriptions as Idle, Loading, Complete or Error; each selection pairs a
 * draft order line with its variant summary.
 */
package app.order.state

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

sealed class PrescriptionSelectionState {
    object Idle : PrescriptionSelectionState()
    object Loading : PrescriptionSelectionState()
    /**
     * The list is null by default, so Complete() can be built with no selections.
     */
    data class Complete(val selectedActivePrescriptions: List<Pair<DraftOrderLine, VariantSummary>>? = null) : PrescriptionSelectionState()
    data class Error(
        val selectedActivePrescriptions: List<Pair<DraftOrderLine, VariantSummary>>?,
        val error: Throwable
    ) : PrescriptionSelectionState()
}
