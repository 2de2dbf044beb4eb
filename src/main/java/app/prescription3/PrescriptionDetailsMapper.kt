/*
 * Wraps PrescriptionDetails.parse as a function value so PrescriptionMapper can pass it to
 * readFragment.
 */
package app.prescription3

import app.order.PrescriptionDetails
import com.apollographql.apollo.api.internal.ResponseReader

object PrescriptionDetailsMapper : (ResponseReader) -> PrescriptionDetails {
  override fun invoke(reader: ResponseReader): PrescriptionDetails =
      PrescriptionDetails.parse(reader)
}
