package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemMapper : Function1<ResponseReader, CreatePrescriptionsMutation.PrescriptionItem> {
    override fun invoke(reader: ResponseReader): CreatePrescriptionsMutation.PrescriptionItem {
        val prescriptionFields = CreatePrescriptionsMutation.PrescriptionItem.FIELDS
        // Reads by FIELDS index: the string at 0, then the UserMapper fragment. Both are required,
        // and either one being null throws through !!.
        return CreatePrescriptionsMutation.PrescriptionItem(
            reader.readString(prescriptionFields[0])!!,
            CreatePrescriptionsMutation.PrescriptionItem.Fragments(
                reader.readFragment(
                    CreatePrescriptionsMutation.PrescriptionItem.Fragments.FIELDS[0],
                    UserMapper
                )!!
            )
        )
    }
}
