/*
 * Allows submission only when an orderId exists, selectedActivePrescriptions is set, and nothing
 * is loading.
 */
package app.draftorder

object IsReadyToSubmitPredicate : hi.g_2<PrescriptionFragmentState> {
  override fun b(state: PrescriptionFragmentState): Boolean {
    return state.orderId != null
      && state.selectedActivePrescriptions != null
      && !state.isLoading
  }
}
