/*
 * Reads the mutation payload: the non-null type name, then the prescriptions list, whose elements
 * go through PrescriptionElementReader. A null list stays null. The map over the list asserts each
 * element, though, so a single null entry throws rather than being dropped.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionsCreateAndApproveReader :
        Function1<ResponseReader, CreateAndApprovePrescriptionsMutation.PrescriptionsCreateAndApprove>{
    override operator fun invoke(reader: ResponseReader):
            CreateAndApprovePrescriptionsMutation.PrescriptionsCreateAndApprove =
            reader.run {
        val __typename = readString(CreateAndApprovePrescriptionsMutation.PrescriptionsCreateAndApprove.FIELDS[0])!!
        CreateAndApprovePrescriptionsMutation.PrescriptionsCreateAndApprove(
                typename = __typename,
                prescriptions = readList(
                    CreateAndApprovePrescriptionsMutation.PrescriptionsCreateAndApprove.FIELDS[1],
                    PrescriptionElementReader
                )?.map { it!! }
        )
    }
}
