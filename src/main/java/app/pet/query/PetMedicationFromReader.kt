/*
 * Builds one PetMedication from a response reader, taking __typename, id and name by their
 * positions in PetMedication.FIELDS. A null typename or name throws NullPointerException through
 * !!.
 */
package app.pet.query

import a.a_2
import e1.*

internal object PetMedicationFromReader : (e1.l_2) -> PetMedicationsQuery.PetMedication {
    override operator fun invoke(reader: e1.l_2): PetMedicationsQuery.PetMedication {
        return PetMedicationsQuery.PetMedication(typename = reader.g(PetMedicationsQuery.PetMedication.FIELDS[0])!!,
                id = a_2.f(reader, PetMedicationsQuery.PetMedication.FIELDS[1]),
                name = reader.g(PetMedicationsQuery.PetMedication.FIELDS[2])!!
        )
    }
}
