/*
 * Ignores the BackClickedEvent and returns the current state unchanged, for EditScriptViewModel's
 * pet-details back route.
 */
package app.draftorder.mapping

import app.draftorder.mapping.EditScriptEvent.BackClickedEvent
import hi.b_2

object ScriptResultCombiner : b_2<BackClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> {
    override fun a(last: BackClickedEvent, current: EditScriptFragmentViewModel): EditScriptFragmentViewModel {
        return current
    }
}
