/*
 * Holds the immutable screen state of the prescription fragment: the draft order and its id, pet
 * details, fetched and selected prescriptions, new prescription lines, progress and outcome flags,
 * and errors. Every field has a default, so the no-argument constructor gives the starting state,
 * and updates are made with copy.
 */
package app.draftorder

import app.draft.model.DraftOrder
import app.pet2.PetDetails
import app.pet2.PetRxSummary
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

/**
 * A null list means not loaded yet, while an empty list means loaded with nothing in it; the
 * selectors in this package use !! on orderId, selectedActivePrescriptions and newPrescriptions.
 */
data class PrescriptionFragmentState(
    val draftOrder: DraftOrder? = null,
    val orderId: String? = null,
    val petDetails: PetDetails? = null,
    val fetchInProgress: Boolean = false,
    val saveInProgress: Boolean = false,
    val saveAsDraft: Boolean = false,
    val activePrescriptions: List<PetRxSummary>? = null,
    val selectedActivePrescriptions: List<PetRxSummary>? = null,
    val saveSelectedScriptsSuccess: Boolean = false,
    val newPrescriptions: List<Pair<DraftOrderLine, VariantSummary>>? = null,
    val saveNewScriptsSuccess: Boolean = false,
    val cancelDraftOrderSuccess: Boolean = false,
    val error: PrescriptionError? = null,
    val fetchPetRxError: Boolean = false,
    val idle: Boolean = false,
    val hasConnectedClinicPrescriptions: Boolean = false,
    val offerMivelia: Boolean? = null
)
