package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the string at index 0, then the list. A missing list or any null element throws.
 */
internal object ListResponseMapper : Function1<ResponseReader, CreatePrescriptionsMutation.PrescriptionsCreate> {
    override fun invoke(reader: ResponseReader): CreatePrescriptionsMutation.PrescriptionsCreate {
        val prescriptionsCreateFields = CreatePrescriptionsMutation.PrescriptionsCreate.FIELDS
        return CreatePrescriptionsMutation.PrescriptionsCreate(
            reader.readString(prescriptionsCreateFields[0])!!,
            reader.readList(prescriptionsCreateFields[1], PrescriptionNodeMapper)
                ?.map { it!! }!!
        )
    }
}
