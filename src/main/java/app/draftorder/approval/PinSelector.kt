/*
 * Ignores the first argument; returns the second argument's pin string.
 */
package app.draftorder.approval

import hi.b_2

object PinSelector : b_2<Any, Any, Any> {
    override fun a(t1: Any, t2: Any): Any {
        return (t2 as ApprovalPinFragmentViewModel).pin
    }
}
