/*
 * Builds the PrescriptionAssign object for the responseFieldMapper of
 * UpdatePrescriptionVetMutation. __typename is required. The prescription object is read with
 * ExternalPrescriptionMapper and has no assertion, so a null prescription stays null.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionAssignMapper : Function1<ResponseReader, UpdatePrescriptionVetMutation.PrescriptionAssign> {
    override fun invoke(reader: ResponseReader): UpdatePrescriptionVetMutation.PrescriptionAssign {
        val prescriptionAssignFields = UpdatePrescriptionVetMutation.PrescriptionAssign.FIELDS
        return UpdatePrescriptionVetMutation.PrescriptionAssign(
            reader.readString(
                prescriptionAssignFields[0]
            )!!,
            reader.readObject(
                prescriptionAssignFields[1],
                ExternalPrescriptionMapper
            )
        )
    }
}
