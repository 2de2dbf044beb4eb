/*
 * Hands PetMedicationFromReader to a list-item reader so that PracticeFromReader can read each
 * entry of the petMedications list.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader
import e1.*
 internal object PetMedicationItemMapper : (ResponseReader.ListItemReader) -> PetMedicationsQuery.PetMedication {
     override operator fun invoke(reader: ResponseReader.ListItemReader): PetMedicationsQuery.PetMedication {
         return reader.b(PetMedicationFromReader)
     }
}
