/*
 * Reads a PrescriptionRef from a response: the __typename string, the prescriptionId custom scalar
 * read as a String, and the approval status string, which is turned into an ApprovalRequestStatus
 * by matching rawValue.
 */
package app.prescription3

import app.input.ApprovalRequestStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object MoneyMapper : (ResponseReader) -> PrescriptionRef {
  override fun invoke(reader: ResponseReader): PrescriptionRef = with(reader) {
    // Each field is read in FIELDS order and is required; a missing value throws
    // NullPointerException through !!.
    val __typename = readString(PrescriptionRef.FIELDS[0])!!
    val prescriptionId = readCustomType<String>(PrescriptionRef.FIELDS[1] as ResponseField.CustomTypeField)!!
    val approvalStatusRaw = readString(PrescriptionRef.FIELDS[2])!!
    // Raw values without a matching constant fall back to UNKNOWN__
    val approvalStatus = ApprovalRequestStatus.values().find { it.rawValue == approvalStatusRaw }
        ?: ApprovalRequestStatus.UNKNOWN__
    PrescriptionRef(
        `__typename` = __typename,
        prescriptionId = prescriptionId,
        approvalStatus = approvalStatus
    )
  }
}
