/*
 * Combines a back click with the current view model by returning the view model unchanged and
 * dropping the event.
 */
package app.draftorder.mapping

import hi.b_2

object SelectSecond3 : b_2<EditScriptEvent.BackClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> {
    override fun a(event: EditScriptEvent.BackClickedEvent, viewModel: EditScriptFragmentViewModel): EditScriptFragmentViewModel? {
        return viewModel
    }
}
