/*
 * Holds the immutable state of the pet prescriptions screen, which PetPrescriptionsViewModel's
 * reducer replaces with a copy for each event it handles. The category fetch and the pet
 * prescription fetch each have their own in-progress and error flags.
 */
package app.prescription

import app.draft.model.PrescriptionItem
import app.pet2.PetDetails
import app.pet2.PetRxSummary
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import data.catalog.ProductCategory

/**
 * Every field defaults to false or null, so initialState starts with nothing loaded and no pet. A
 * null list means no value has arrived yet, and activePrescriptions is set back to null when a
 * prescription fetch starts.
 */
data class PetPrescriptionsFragmentViewModel(
        val fetchCategoriesInProgress: Boolean = false,
        val fetchPetRxInProgress: Boolean = false,
        val categories: List<ProductCategory>? = null,
        val selectedPet: PetDetails? = null,
        val activePrescriptions: List<PetRxSummary>? = null,
        val expiredPrescriptions: List<PetRxSummary>? = null,
        val newPrescriptions: List<bj.c_2<DraftOrderLine, VariantSummary>>? = null,
        val newPrescriptionItems: List<PrescriptionItem>? = null,
        val fetchProductCategoriesError: Boolean = false,
        val fetchPetRxError: Boolean = false)
