package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionItemMapper : Function1<ResponseReader, PrescriptionsCreateMutation.Prescription> {
    override fun invoke(reader: ResponseReader): PrescriptionsCreateMutation.Prescription {
        val prescriptionFields = PrescriptionsCreateMutation.Prescription.FIELDS
        // Reads by position: the string at 0, the object at 1 via ItemMapper, then the
        // ScalarMapper fragment. All three are required and throw through !! if absent.
        return PrescriptionsCreateMutation.Prescription(
            reader.readString(prescriptionFields[0])!!,
            reader.readObject(
                prescriptionFields[1],
                ItemMapper
            )!!,
            PrescriptionsCreateMutation.Prescription.PrescriptionFragments(
                reader.readFragment(
                    PrescriptionsCreateMutation.Prescription.PrescriptionFragments.FIELDS[0],
                    ScalarMapper
                )!!
            )
        )
    }
}
