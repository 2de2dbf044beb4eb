/*
 * Builds a CurrentMedication from a required string, int and string. ShippingPriceAmountReader
 * applies this to each list element, and a null in any of the three throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object ShippingAmountReader : Function1<ResponseReader, PrescriptionPetDetails.CurrentMedication> {
  override fun apply(reader: ResponseReader): PrescriptionPetDetails.CurrentMedication {
    return PrescriptionPetDetails.CurrentMedication(
        reader.readString(PrescriptionPetDetails.CurrentMedication.FIELDS[0],)!!,
        reader.readInt(PrescriptionPetDetails.CurrentMedication.FIELDS[1])!!,
        reader.readString(PrescriptionPetDetails.CurrentMedication.FIELDS[2],)!!
    )
  }
}
