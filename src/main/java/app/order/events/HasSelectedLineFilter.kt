/*
 * True only with a selectedPetId and at least one pet marked selected; a null petsDetails gives
 * false.
 */
package app.order.events

object HasSelectedLineFilter : hi.g_2<SelectPetViewModel> {
    override fun b(state: SelectPetViewModel): Boolean =
        (state.selectedPetId != null &&
                (state.petsDetails?.any {it.petSummary.selected} == true))
}
