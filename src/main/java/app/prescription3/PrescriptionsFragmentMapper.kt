/*
 * Builds an UpdatePrescription reply's Prescription by reading its typename, then the details
 * fragment, and wrapping that fragment in Fragments.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the prescription of an UpdatePrescription reply: its typename and the PrescriptionDetails
 * fragment.
 */
object PrescriptionsFragmentMapper : (ResponseReader) -> UpdatePrescriptionMutation.Prescription {
    override fun invoke(reader: ResponseReader): UpdatePrescriptionMutation.Prescription {
        val typename = reader.readString(UpdatePrescriptionMutation.Prescription.FIELDS[0])!!
        // PrescriptionDetailsMapper reads the fragment. As with the typename, the !! throws when
        // the read gives null.
        val details = reader.readFragment(UpdatePrescriptionMutation.Prescription.Fragments.FIELDS[0], PrescriptionDetailsMapper)!!
        return UpdatePrescriptionMutation.Prescription(typename, UpdatePrescriptionMutation.Prescription.Fragments(details))
    }
}
