package app.pet.query

 internal object PetMedicationItemMapper : (e1.l_2.a_2) -> PetMedicationsQuery.PetMedication {
     override operator fun invoke(reader: e1.l_2.a_2): PetMedicationsQuery.PetMedication {
         // This only adapts the list-item reader to the object parser. All field reads happen in
         // PetMedicationFromReader.
         return reader.b(PetMedicationFromReader)
     }
}
