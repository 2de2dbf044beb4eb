/*
 * Ignores the RefreshEvent and yields the current state's PIN string, which may be empty.
 */
package prescription.approval

import hi.b_2

object PinSelector : b_2<PinApprovalEvent.RefreshEvent, RxPinApprovalFragmentViewModel, String> {
    override fun a(e: PinApprovalEvent.RefreshEvent, s: RxPinApprovalFragmentViewModel) = s.pin
}
