/*
 * Describes the PrescriptionInfo record, its FIELDS schema and a parser that reads the fields by
 * index straight into the constructor. The fourth argument of each FIELDS entry marks whether it
 * may be null. The parser applies !! to exactly the entries marked false and leaves the others
 * nullable.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

data class PrescriptionInfo(
  val __typename: String,
  val id: String,
  val quantity: Int,
  val refills: Int,
  val unlimitedRefills: Boolean?,
  val usageInstructions: String,
  val notesToPharmacist: String?,
  val expirationDate: Date?
) {
  companion object {
    /**
     * The parser keeps no state and only reads FIELDS, so one shared instance is enough.
     */
    val FACTORY = PrescriptionInfoParser()

    /**
     * parse reads these entries by position (0 to 7). Reordering them without reordering the
     * constructor arguments in parse would read values into the wrong properties.
     */
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
      ResponseField.forInt("quantity", "quantity", null, false, null),
      ResponseField.forInt("refills", "refills", null, false, null),
      ResponseField.forBoolean("unlimitedRefills", "unlimitedRefills", null, true, null),
      ResponseField.forString("usageInstructions", "usageInstructions", null, false, null),
      ResponseField.forString("notesToPharmacist", "notesToPharmacist", null, true, null),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, GraphQlTypes.DATE, null)
    )
  }

  class PrescriptionInfoParser {
    fun parse(reader: ResponseReader): PrescriptionInfo {
      val fields = FIELDS
      // The casts at index 1 and 7 hold because those entries are built with forCustomType. id is
      // read as a String and expirationDate as a Date.
      return PrescriptionInfo(
        reader.readString(fields[0])!!,
        reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
        reader.readInt(fields[2])!!,
        reader.readInt(fields[3])!!,
        reader.readBoolean(fields[4]),
        reader.readString(fields[5])!!,
        reader.readString(fields[6]),
        reader.readCustomType<Date>(fields[7] as ResponseField.CustomTypeField)
      )
    }
  }
}
