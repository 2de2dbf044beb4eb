/*
 * Builds a Practice from a reader: __typename from FIELDS[0] and the medication list from
 * FIELDS[1], reading each item with PetMedicationItemMapper.
 */
package app.pet.query

import e1.*

internal object PracticeFromReader : (e1.l_2) -> PetMedicationsQuery.Practice {
    override operator fun invoke(reader: e1.l_2): PetMedicationsQuery.Practice {
        // The !! on the list throws if the list is missing, and map with it!! throws on any null
        // item. The result is a List<PetMedication> with no nullable entries.
        return PetMedicationsQuery.Practice(typename = reader.g(PetMedicationsQuery.Practice.FIELDS[0])!!,
                petMedications = reader.e(PetMedicationsQuery.Practice.FIELDS[1], PetMedicationItemMapper)!!
                        .map { it!! }
        )
    }
}
