/*
 * Builds PrescriptionPetDetails by reading the seven FIELDS entries in index order and then one
 * fragment through MetaReader, which is wrapped in Fragments. The three list fields each delegate
 * their elements to a separate reader. Unknown gender strings become UNKNOWN__ rather than
 * failing.
 */
package app.order

import app.input.Gender
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

object OrderReader : (ResponseReader) -> PrescriptionPetDetails {
  override fun invoke(reader: ResponseReader): PrescriptionPetDetails {
    val fields = PrescriptionPetDetails.FIELDS
    val name = reader.readString(fields[0])!!
    val createdAt = reader.readCustomType<Date>(fields[1] as ResponseField.CustomTypeField)
    // Unknown raw values fall back to UNKNOWN__
    val gender = reader.readString(fields[2])?.let { raw -> Gender.values().firstOrNull { it.rawValue == raw } ?: Gender.UNKNOWN__ }
    val isNeutered = reader.readBoolean(fields[3])
    // A missing list stays null, but a null element inside a present list throws at the !!. The
    // same holds for the next two lines.
    val allergies = reader.readList(fields[4], ItemObjectReader)?.map { it!! }
    val dateOfBirth = reader.readList(fields[5], ShippingPriceAmountReader)?.map { it!! }
    val breeds = reader.readList(fields[6], PriceAmountReader)?.map { it!! }
    // The fragment is required, so a null result throws before the object is built.
    val fragment = reader.readFragment(PrescriptionPetDetails.Fragments.FIELDS[0], MetaReader)!!
    val fragments = PrescriptionPetDetails.Fragments(fragment)
    return PrescriptionPetDetails(name, createdAt, gender, isNeutered, allergies, dateOfBirth, breeds, fragments)
  }
}
