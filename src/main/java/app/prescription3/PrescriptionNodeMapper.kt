/*
 * Lets readList in ListResponseMapper read each list element as an object, and hands that
 * element's fields to PrescriptionItemMapper.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionNodeMapper : Function1<ResponseReader.ListItemReader, CreatePrescriptionsMutation.Prescription> {
    override fun invoke(reader: ResponseReader.ListItemReader): CreatePrescriptionsMutation.Prescription {
        return reader.readObject(
            PrescriptionItemMapper
        )
    }
}
