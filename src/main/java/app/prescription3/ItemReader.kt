/*
 * Builds a mutation Item from the reader. It reads the non-null type name first, then the
 * PrescriptionItemDetails fragment from the same object through PrescriptionItemDetailsReader.
 * Both values are asserted with !!, so a null type name or fragment throws instead of producing an
 * Item.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemReader :
        Function1<ResponseReader, CreateAndApprovePrescriptionsMutation.Item>{
    override operator fun invoke(reader: ResponseReader):
            CreateAndApprovePrescriptionsMutation.Item = reader.run {
        val __typename = readString(CreateAndApprovePrescriptionsMutation.Item.FIELDS[0])!!
        val prescriptionItemDetails = readFragment(
            CreateAndApprovePrescriptionsMutation.Item.Fragments.FIELDS[0],
            PrescriptionItemDetailsReader
        )!!
        CreateAndApprovePrescriptionsMutation.Item(
                typename = __typename,
                fragments = CreateAndApprovePrescriptionsMutation.Item.Fragments(prescriptionItemDetails)
        )
    }
}
