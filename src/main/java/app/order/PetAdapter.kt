/*
 * Builds PrescriptionSummary.CreatedBy from field 0, a required string asserted with !!, and field
 * 1, a Boolean passed through without a null check.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PetAdapter : (ResponseReader) -> PrescriptionSummary.CreatedBy {
  override fun invoke(reader: ResponseReader): PrescriptionSummary.CreatedBy {
    return with(PrescriptionSummary.CreatedBy.COMPANION) {
      val field = PrescriptionSummary.CreatedBy.FIELDS
      PrescriptionSummary.CreatedBy(reader.readString(field[0])!!, reader.readBoolean(field[1]))
    }
  }
}
