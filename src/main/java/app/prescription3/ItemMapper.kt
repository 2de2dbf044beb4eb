/*
 * Builds a CreatePrescriptionsMutation.Item from the __typename at index 0 and one fragment that
 * UserMapper reads at Fragments.FIELDS[0]. PrescriptionItemMapper uses it for the nested item, and
 * a null typename or fragment throws.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemMapper : Function1<ResponseReader, CreatePrescriptionsMutation.Item> {
    override fun invoke(reader: ResponseReader): CreatePrescriptionsMutation.Item {
        val prescriptionFields = CreatePrescriptionsMutation.Item.FIELDS
        return CreatePrescriptionsMutation.Item(
            reader.readString(prescriptionFields[0])!!,
            CreatePrescriptionsMutation.Item.Fragments(
                reader.readFragment(
                    CreatePrescriptionsMutation.Item.Fragments.FIELDS[0],
                    UserMapper
                )!!
            )
        )
    }
}
