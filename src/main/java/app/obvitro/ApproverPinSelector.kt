/*
 * Ignores the event and returns the PIN held in the state.
 */
package app.obvitro

import hi.b_2

object ApproverPinSelector :
    b_2<ApproveEvent.EmptyEvent, ApproveState, String> {
    override fun a(event: ApproveEvent.EmptyEvent, state: ApproveState) = state.approverPin
}
