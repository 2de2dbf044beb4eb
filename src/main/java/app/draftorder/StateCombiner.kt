/*
 * On an empty click event, returns the current fragment state unchanged.
 */
package app.draftorder

import hi.b_2

object StateCombiner : b_2<Clicked.EmptyEvent, PrescriptionFragmentState, PrescriptionFragmentState> {
    override fun a(event: Clicked.EmptyEvent, state: PrescriptionFragmentState): PrescriptionFragmentState = state
}
