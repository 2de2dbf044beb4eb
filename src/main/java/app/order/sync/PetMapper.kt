/*
 * Discards the incoming draft and emits PrescriptionSetPetSuccess holding the pet captured at
 * construction, so every draft yields the same pet result.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult.PrescriptionSetPetSuccess
import app.pet2.PetDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class PetMapper<T, R>(
    val pet: PetDetails
) : Function<DraftPrescription, R> {
    override fun apply(draft: DraftPrescription): R = PrescriptionSetPetSuccess(pet) as R
}
