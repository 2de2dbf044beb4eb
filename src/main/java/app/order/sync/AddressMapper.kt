/*
 * Turns any emitted draft prescription into an address-set success result carrying the address
 * given at construction; the draft is not read.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.user.AddressDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class AddressMapper(private val address: AddressDetails) : Function<DraftPrescription, Any> {
  override fun apply(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetAddressSuccess(address)
  }
}
