/*
 * Builds an Allergy from a required string, int and string at FIELDS positions 0 to 2, throwing
 * NullPointerException if any is null.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object AmountWithCurrencyReader : Function1<ResponseReader, PrescriptionPetDetails.Allergy> {
  override fun apply(reader: ResponseReader): PrescriptionPetDetails.Allergy {
    return PrescriptionPetDetails.Allergy(
        reader.readString(PrescriptionPetDetails.Allergy.FIELDS[0])!!,
        reader.readInt(PrescriptionPetDetails.Allergy.FIELDS[1])!!,
        reader.readString(PrescriptionPetDetails.Allergy.FIELDS[2])!!
    )
  }
}
