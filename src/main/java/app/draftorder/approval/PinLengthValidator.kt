/*
 * Accepts a state only when its pin is exactly four characters.
 */
package app.draftorder.approval

import hi.g_2

object PinLengthValidator : g_2<Any> {
    override fun b(t: Any): Boolean {
        return (t as ApprovalPinFragmentViewModel).pin.length == 4
    }
}
