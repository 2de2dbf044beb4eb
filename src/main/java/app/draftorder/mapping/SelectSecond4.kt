/*
 * Combines a save click with the current view model by returning the view model unchanged and
 * dropping the event.
 */
package app.draftorder.mapping

import hi.b_2

object SelectSecond4 : b_2<EditScriptEvent.SaveClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> {
    override fun a(event: EditScriptEvent.SaveClickedEvent, viewModel: EditScriptFragmentViewModel): EditScriptFragmentViewModel? {
        return viewModel
    }
}
