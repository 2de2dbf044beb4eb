/*
 * Builds UpdatePrescription Data by casting the reader to r1.a_2 and reading its one top-level
 * field with PrescriptionUpdateMapper.
 */
package app.prescription3

import e1.*

class UpdatePrescriptionDataMapper : e1.k<UpdatePrescriptionMutation.Data> {
    override fun a(reader: e1.l_2): UpdatePrescriptionMutation.Data = UpdatePrescriptionMutation.Data((reader as r1.a_2).b(UpdatePrescriptionMutation.Data.FIELDS[0], PrescriptionUpdateMapper) as UpdatePrescriptionMutation.PrescriptionUpdate?)
}
