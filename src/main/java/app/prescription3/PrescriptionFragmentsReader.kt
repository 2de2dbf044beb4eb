/*
 * Reads a PrescriptionsQuery.Node. The type name comes first; then the same object's fields go
 * through PrescriptionInfoReader as a PrescriptionSummary, which becomes the node's fragments. A
 * null in either value throws at its !! assertion.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionFragmentsReader :
        Function1<ResponseReader, PrescriptionsQuery.Node>{
    override operator fun invoke(reader: ResponseReader): PrescriptionsQuery.Node = reader.run {
        val __typename = readString(PrescriptionsQuery.Node.FIELDS[0])!!
        val prescriptionSummary = readFragment(PrescriptionsQuery.Node.NodeFragments.FIELDS[0], PrescriptionInfoReader)!!
        PrescriptionsQuery.Node(
                typename = __typename,
                fragments = PrescriptionsQuery.Node.NodeFragments(prescriptionSummary)
        )
    }
}
