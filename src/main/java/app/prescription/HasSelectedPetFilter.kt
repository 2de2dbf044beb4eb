/*
 * Accepts a state only when selectedPet, its summary and its id are all present, as
 * SelectedPetIdSelector's !! requires.
 */
package app.prescription

object HasSelectedPetFilter : hi.g_2<PetPrescriptionsFragmentViewModel> {
    override fun b(state: PetPrescriptionsFragmentViewModel): Boolean {
        return state.selectedPet?.petSummary?.id != null
    }
}
