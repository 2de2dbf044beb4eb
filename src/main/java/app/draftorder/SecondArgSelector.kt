/*
 * Ignores the click, which may be null, and returns the paired state, so the save branch passes on
 * only the state.
 */
package app.draftorder

object SecondArgSelector : hi.b_2<DraftOrderEvent.SaveButtonClickedEvent?, PrescriptionFragmentState, PrescriptionFragmentState> {
  override fun a(clickEvent: DraftOrderEvent.SaveButtonClickedEvent?, state: PrescriptionFragmentState): PrescriptionFragmentState {
    return state
  }
}
