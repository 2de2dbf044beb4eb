/*
 * Defines the outcomes of setting a client, address, pet or added variant: four success cases each
 * carry a nullable payload, while six payload-free objects mark the empty, initial, cancelled,
 * unavailable, failed and loading states.
 */
package app.order.state

import app.pet2.PetDetails
import app.staff.UserSummary
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

/**
 * Because the class is sealed, a when over these subclasses can be exhaustive without an else
 * branch.
 */
sealed class PrescriptionSetResult {
    data class PrescriptionSetClientIdSuccess(val userSummary: UserSummary?): PrescriptionSetResult()
    data class PrescriptionSetAddressSuccess(val address: AddressDetails?): PrescriptionSetResult()
    data class PrescriptionSetPetSuccess(val pet: PetDetails?): PrescriptionSetResult()
    /**
     * The order line and its variant summary arrive as one nullable Pair, so either both are
     * present or there is no payload at all.
     */
    data class PrescriptionAddVariantSuccess(val pair: Pair<DraftOrderLine, VariantSummary>?): PrescriptionSetResult()
    object PrescriptionSetEmpty: PrescriptionSetResult()
    object PrescriptionSetInit: PrescriptionSetResult()
    object PrescriptionSetCancelled: PrescriptionSetResult()
    object PrescriptionSetUnavailable: PrescriptionSetResult()
    object PrescriptionSetFailure: PrescriptionSetResult()
    object PrescriptionSetLoading: PrescriptionSetResult()
}
