/*
 * Reads the prescriptionUpdate level of an UpdatePrescription reply. It takes __typename from
 * FIELDS[0], then reads the prescription object from FIELDS[1] through
 * PrescriptionsFragmentMapper.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

// Reads the prescriptionUpdate object of an UpdatePrescription response
object PrescriptionUpdateMapper : (e1.l_2) -> UpdatePrescriptionMutation.PrescriptionUpdate {
    override fun invoke(reader: e1.l_2): UpdatePrescriptionMutation.PrescriptionUpdate {
        val fields = UpdatePrescriptionMutation.PrescriptionUpdate.FIELDS
        // The !! throws NullPointerException when the reply has no __typename.
        val typename = reader.readString(fields[0])!!
        val prescription = reader.readObject(fields[1], PrescriptionsFragmentMapper)
        return UpdatePrescriptionMutation.PrescriptionUpdate(typename, prescription)
    }
}
