/*
 * Parses an RxInfo prescription record from a ResponseReader, reading the companion's FIELDS
 * entries by index. Required values are forced with !!. rxApproval is one of these, so parse
 * throws when the response omits it, and after a successful parse the nullable property always
 * holds a value.
 */
package app.order

import app.input.ApprovalStatus
import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date
import ei.*

data class RxInfo(
  val __typename: String,
  val id: String,
  val quantity: Int,
  val usageInstructions: String?,
  val refills: Int,
  val unlimitedRefills: Boolean,
  val expirationDate: Date?,
  val notesToPharmacist: String,
  val rxApproval: ApprovalStatus?
) {
  companion object {
    /**
     * Index order must match the reads in parse. The id and expirationDate entries come from
     * forCustomType, which is what makes the CustomTypeField casts in parse valid.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
      ResponseField.forInt("quantity", "quantity", null, false, null),
      ResponseField.forString("usageInstructions", "usageInstructions", null, true, null),
      ResponseField.forInt("refills", "refills", null, false, null),
      ResponseField.forBoolean("unlimitedRefills", "unlimitedRefills", null, false, null),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, GraphQlTypes.DATE, null),
      ResponseField.forString("notesToPharmacist", "notesToPharmacist", null, false, null),
      ResponseField.forEnum("rxApproval", "rxApproval", null, false, null)
    )

    // An unrecognized approval value falls back to UNKNOWN__.
    fun parse(responseReader: ResponseReader): RxInfo {
      return with(responseReader) {
        // Unlike PrescriptionDetails, unlimitedRefills and notesToPharmacist are required here and
        // forced with !!, while usageInstructions is optional.
        RxInfo(
            __typename = readString(FIELDS[0])!!,
            id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            quantity = readInt(FIELDS[2])!!,
            usageInstructions = readString(FIELDS[3]),
            refills = readInt(FIELDS[4])!!,
            unlimitedRefills = readBoolean(FIELDS[5])!!,
            expirationDate = readCustomType<Date>(FIELDS[6] as
                ResponseField.CustomTypeField),
            notesToPharmacist = readString(FIELDS[7])!!,
            rxApproval = readString(FIELDS[8])!!.let { value ->
              ApprovalStatus.values().find {
                // The lookup compares each constant's value property with the wire string, not the
                // constant's name.
                it.value == value
              } ?: ApprovalStatus.UNKNOWN__
            }
        )
      }
    }
  }
}
