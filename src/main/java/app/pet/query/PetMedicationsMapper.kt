/*
 * Turns a GetPetMedications response into Data by reading the optional practice object at
 * Data.FIELDS[0] through PracticeFromReader.
 */
package app.pet.query

import e1.*

class PetMedicationsMapper : e1.k<PetMedicationsQuery.Data> {
    override fun a(reader: e1.l_2): PetMedicationsQuery.Data {
        // This cast throws ClassCastException if the reader is not an r1.a_2.
        val practice = (reader as r1.a_2).b<PetMedicationsQuery.Practice>(PetMedicationsQuery.Data.FIELDS[0], PracticeFromReader)
        return PetMedicationsQuery.Data(practice)
    }
}
