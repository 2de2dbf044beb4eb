/*
 * Builds one CreatePrescriptionsMutation.Prescription, which PrescriptionNodeMapper reaches once
 * per list element. It reads __typename, then the nested item through ItemMapper, then a fragment
 * through ScalarMapper. All three are asserted non-null, so any missing part fails the whole
 * element.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionItemMapper : Function1<ResponseReader, CreatePrescriptionsMutation.Prescription> {
    override fun invoke(reader: ResponseReader): CreatePrescriptionsMutation.Prescription {
        val prescriptionFields = CreatePrescriptionsMutation.Prescription.FIELDS
        return CreatePrescriptionsMutation.Prescription(
            reader.readString(prescriptionFields[0])!!,
            reader.readObject(
                prescriptionFields[1],
                ItemMapper
            )!!,
            CreatePrescriptionsMutation.Prescription.Fragments(
                reader.readFragment(
                    CreatePrescriptionsMutation.Prescription.Fragments.FIELDS[0],
                    ScalarMapper
                )!!
            )
        )
    }
}
