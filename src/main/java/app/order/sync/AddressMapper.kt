package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.user.AddressDetails
import hi.f_2

class AddressMapper(private val address: AddressDetails) : f_2<DraftPrescription, Any> {
  /**
   * Ignores the draft prescription and always reports the address given at construction.
   */
  override fun c(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetAddressSuccess(address)
  }
}
