package app.prescription3

import app.input.ApprovalRequestStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the prescription of an ApprovePrescription reply: typename, id and status. A status the
 * app does not know becomes UNKNOWN__.
 */
object PrescriptionRefReader : (ResponseReader) -> ApprovePrescriptionMutation.Prescription {
    override fun invoke(reader: ResponseReader): ApprovePrescriptionMutation.Prescription {
        val fields = ApprovePrescriptionMutation.Prescription.FIELDS
        return ApprovePrescriptionMutation.Prescription(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(fields[2])!!.let { status ->
                ApprovalRequestStatus.values().firstOrNull { it.rawValue == status } ?: ApprovalRequestStatus.UNKNOWN__
            }
        )
    }
}
