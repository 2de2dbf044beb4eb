package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemMapper : Function1<ResponseReader, PrescriptionsCreateMutation.PrescriptionItem> {
    override fun invoke(reader: ResponseReader): PrescriptionsCreateMutation.PrescriptionItem {
        val prescriptionFields = PrescriptionsCreateMutation.PrescriptionItem.FIELDS
        // Reads by FIELDS index: the string at 0, then the UserMapper fragment. Both are required,
        // and either one being null throws through !!.
        return PrescriptionsCreateMutation.PrescriptionItem(
            reader.readString(prescriptionFields[0])!!,
            PrescriptionsCreateMutation.PrescriptionItem.Fragments(
                reader.readFragment(
                    PrescriptionsCreateMutation.PrescriptionItem.Fragments.FIELDS[0],
                    UserMapper
                )!!
            )
        )
    }
}
