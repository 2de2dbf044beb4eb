/*
 * Reads a PrescriptionQuery.Prescription: the __typename string first, then the
 * PrescriptionDetails fragment through PrescriptionDetailsMapper, which is wrapped in Fragments.
 */
package app.prescription3

import app.order.PrescriptionDetails
import app.prescription3.PrescriptionQuery.Prescription
import com.apollographql.apollo.api.internal.ResponseReader

object PrescriptionMapper : (ResponseReader) -> Prescription {
  override fun invoke(reader: ResponseReader): Prescription = with(reader) {
    val __typename = readString(Prescription.FIELDS[0])!!
    val fragments_prescriptionDetails =
        readFragment<PrescriptionDetails>(Prescription.Fragments.FIELDS[0], PrescriptionDetailsMapper)
    // The fragment is required; a null read throws NullPointerException here.
    val fragments = Prescription.Fragments(prescriptionDetails = fragments_prescriptionDetails!!)

    Prescription(
        `__typename` = __typename,
        fragments = fragments
    )
  }
}
