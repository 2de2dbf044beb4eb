/*
 * Reads one list element as a PrescriptionsQuery.Edge by opening the element's object and
 * delegating all its fields to PrescriptionItemFragmentsReader.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemFromParentReader :
        Function1<ResponseReader.ListItemReader, PrescriptionsQuery.Edge>{
    override operator fun invoke(reader: ResponseReader.ListItemReader):
            PrescriptionsQuery.Edge = reader.readObject(PrescriptionItemFragmentsReader)
}
