/*
 * Reads a PrescriptionsQuery.Edge: the non-null type name first, then the node object through
 * PrescriptionFragmentsReader. The node is passed on exactly as read, with no !! check.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionItemFragmentsReader :
        Function1<ResponseReader, PrescriptionsQuery.Edge>{
    override operator fun invoke(reader: ResponseReader): PrescriptionsQuery.Edge =
            reader.run {
        val __typename = readString(PrescriptionsQuery.Edge.FIELDS[0])!!
        PrescriptionsQuery.Edge(
                typename = __typename,
                node = readObject(PrescriptionsQuery.Edge.FIELDS[1], PrescriptionFragmentsReader)
        )
    }
}
