/*
 * Turns a response reader into a PrescriptionApprove by reading __typename and the nested
 * prescription by their FIELDS positions.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

internal object PrescriptionApproveReader : (ResponseReader) -> ApprovePrescriptionMutation.PrescriptionApprove {
  override fun invoke(reader: ResponseReader): ApprovePrescriptionMutation.PrescriptionApprove {
    val fields = ApprovePrescriptionMutation.PrescriptionApprove.FIELDS
    // !! makes a missing __typename throw NullPointerException. The prescription may be null.
    val typename = reader.readString(fields[0])!!
    val prescription = reader.readObject(fields[1], PrescriptionRefReader)
    return ApprovePrescriptionMutation.PrescriptionApprove(typename, prescription)
  }
}
