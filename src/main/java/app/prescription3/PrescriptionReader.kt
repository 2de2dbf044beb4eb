/*
 * Builds one mutation Prescription from its JSON object in a fixed order: the type name, then the
 * nested item through ItemReader, then the PrescriptionInfo fragment read from the same object.
 * Each value is asserted with !!, so a reply missing any of them throws instead of yielding a
 * partial Prescription.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionReader :
        Function1<ResponseReader, CreateAndApprovePrescriptionsMutation.Prescription>{
    override operator fun invoke(reader: ResponseReader): CreateAndApprovePrescriptionsMutation.Prescription =
            reader.run {
        val __typename = readString(CreateAndApprovePrescriptionsMutation.Prescription.FIELDS[0])!!
        val item = readObject(CreateAndApprovePrescriptionsMutation.Prescription.FIELDS[1], ItemReader)!!
        val prescriptionInfo = readFragment(
            CreateAndApprovePrescriptionsMutation.Prescription.Fragments.FIELDS[0],
            PrescriptionInfoFragmentReader
        )!!
        CreateAndApprovePrescriptionsMutation.Prescription(
                typename = __typename,
                item = item,
                fragments = CreateAndApprovePrescriptionsMutation.Prescription.Fragments(prescriptionInfo)
        )
    }
}
