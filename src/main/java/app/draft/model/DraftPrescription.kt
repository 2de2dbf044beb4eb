/*
 * Holds a prescription draft that is filled in step by step through copies. List fields default to
 * empty and every other field defaults to null, so a bare DraftPrescription() is a valid empty
 * starting point.
 */
package app.draft.model

import app.pet2.PetDetails
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import summary.VetSummary

data class DraftPrescription(
    val clientId: String? = null,
    val address: AddressDetails? = null,
    val pet: PetDetails? = null,
    val variants: List<Pair<DraftOrderLine, VariantSummary>> = emptyList(),
    val prescriptions: List<PrescriptionItem> = emptyList(),
    val vetSummary: VetSummary? = null,
    val payment: PaymentInformation? = null,
    val pin: String? = null,
    val prescriptionIds: List<String> = emptyList()
)
