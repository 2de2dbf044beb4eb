/*
 * Wraps PrescriptionPetSummary.MAPPER.map as a function on a reader; its result may be null.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object OrderSummaryAdapter : (ResponseReader) -> PrescriptionPetSummary.Field? {
  override fun invoke(reader: ResponseReader): PrescriptionPetSummary.Field? {
    return PrescriptionPetSummary.MAPPER.map(reader)
  }
}
