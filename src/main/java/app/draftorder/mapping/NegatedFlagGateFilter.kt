/*
 * Passes a cancel click only while flagGate on the holder's owner is true; the event is not
 * inspected.
 */
package app.draftorder.mapping

import hi.g_2

class NegatedFlagGateFilter(
    private val parent: EditScriptHolder
) : g_2<EditScriptEvent.CancelClickedEvent> {
    override fun b(event: EditScriptEvent.CancelClickedEvent): Boolean {
        return parent.outer.owner.flagGate
    }
}
