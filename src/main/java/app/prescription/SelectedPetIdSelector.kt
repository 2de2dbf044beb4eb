/*
 * Ignores the cleared event and returns the selected pet's id from the state; HasSelectedPetFilter
 * upstream keeps both values non-null.
 */
package app.prescription

object SelectedPetIdSelector : hi.b_2<PrescriptionEvent.PrescriptionsClearedEvent, PetPrescriptionsFragmentViewModel, String> {
    override fun a(cleared: PrescriptionEvent.PrescriptionsClearedEvent, state: PetPrescriptionsFragmentViewModel): String = state.selectedPet!!.petSummary.id!!
}
