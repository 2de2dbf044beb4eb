/*
 * Passes a back click only while flagGate on the holder's owner is true; the event itself is not
 * inspected.
 */
package app.draftorder.mapping

import hi.g_2

class FlagGateFilter2(
    private val parent: EditScriptHolder
) : g_2<EditScriptEvent.BackClickedEvent> {
    override fun b(event: EditScriptEvent.BackClickedEvent): Boolean {
        return parent.outer.owner.flagGate
    }
}
