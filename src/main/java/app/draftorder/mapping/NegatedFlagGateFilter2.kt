/*
 * Passes a save click only while flagGate on the holder's owner is false, the inverse of
 * FlagGateFilter.
 */
package app.draftorder.mapping

import hi.g_2

class NegatedFlagGateFilter2(
    private val parent: EditScriptHolder
) : g_2<EditScriptEvent.SaveClickedEvent> {
    override fun b(event: EditScriptEvent.SaveClickedEvent): Boolean {
        return !parent.outer.owner.flagGate
    }
}
