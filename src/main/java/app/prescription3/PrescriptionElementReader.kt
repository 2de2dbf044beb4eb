/*
 * Serves the prescriptions array. Each list element is opened as an object and handed to
 * PrescriptionReader, which returns one Prescription.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionElementReader : Function1<ResponseReader.ListItemReader,
        CreateAndApprovePrescriptionsMutation.Prescription> {
    override fun invoke(
        reader: ResponseReader.ListItemReader
    ): CreateAndApprovePrescriptionsMutation.Prescription = reader.readObject(
        PrescriptionReader
    )
}
