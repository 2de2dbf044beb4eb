/*
 * Builds a PrescriptionDecline from a required __typename, forced with !!, and a nested
 * prescription that PrescriptionMapper2 reads.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.DeclinePrescriptionMutation.PrescriptionDecline

object PrescriptionDeclineMapper : (ResponseReader) -> PrescriptionDecline {
  override fun invoke(reader: ResponseReader): PrescriptionDecline = PrescriptionDecline(reader.readString(PrescriptionDecline.FIELDS[0])!!,
      reader.readObject(PrescriptionDecline.FIELDS[1], PrescriptionMapper2))
}
