/*
 * Builds the declined Prescription from __typename, the ID custom scalar and status, each required
 * via !!. Status arrives as a raw string and is compared with each ApprovalRequestStatus rawValue
 * in declaration order, and the first match is taken.
 */
package app.prescription3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.ApprovalRequestStatus
import app.prescription3.DeclinePrescriptionMutation.Prescription

object PrescriptionMapper2 : (ResponseReader) -> Prescription {
  override fun invoke(reader: ResponseReader): Prescription = Prescription(reader.readString(Prescription.FIELDS[0])!!,
      reader.readCustomType<String>(Prescription.FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readString(Prescription.FIELDS[2])!!.let { status ->
        // Status values this client does not know map to UNKNOWN__
        ApprovalRequestStatus.values().firstOrNull { it.rawValue == status } ?: ApprovalRequestStatus.UNKNOWN__
      })
}
