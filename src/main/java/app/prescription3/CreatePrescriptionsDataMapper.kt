/*
 * Builds CreatePrescriptions Data by casting the reader to r1.a_2 and reading its one top-level
 * field with ListResponseMapper.
 */
package app.prescription3

import e1.*

class CreatePrescriptionsDataMapper : e1.k<CreatePrescriptionsMutation.Data> {
    override fun a(reader: e1.l_2): CreatePrescriptionsMutation.Data = CreatePrescriptionsMutation.Data((reader as r1.a_2).b(CreatePrescriptionsMutation.Data.FIELDS[0], ListResponseMapper) as CreatePrescriptionsMutation.PrescriptionsCreate?)
}
