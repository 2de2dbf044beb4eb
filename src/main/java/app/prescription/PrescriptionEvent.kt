/*
 * Defines the closed set of UI events for the prescription screens; because the class is sealed, a
 * when over it can be exhaustive without an else branch. The data classes carry a pet, a list or
 * one item, while the two objects carry no data and match by identity.
 */
package app.prescription

import app.draft.model.PrescriptionItem
import app.pet2.PetDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import data.catalog.ProductCategory
import presenter.UiEvent

sealed class PrescriptionEvent : UiEvent {

    data class SelectedPetChangedEvent(val selectedPet: PetDetails) : PrescriptionEvent()

    data class PrescriptionsChangedEvent(val prescriptions: List<Pair<DraftOrderLine, VariantSummary>>)
        : PrescriptionEvent() {
        /** The draft's new lines, under the name the new-prescription list reads. */
        val newPrescriptions get() = prescriptions
    }

    data class PrescriptionItemsChangedEvent(val prescriptionItems: List<PrescriptionItem>)
        : PrescriptionEvent()

    /**
     * Posted by DeleteDialogListener once the user confirms removal.
     */
    data class RemovePrescriptionItemEvent(val prescriptionItem: PrescriptionItem)
        : PrescriptionEvent()

    object RefreshPrescriptionsEvent : PrescriptionEvent()

    object PrescriptionsClearedEvent : PrescriptionEvent()

    data class ProductCategoriesChangedEvent(val categories: List<ProductCategory>)
        : PrescriptionEvent()
}
