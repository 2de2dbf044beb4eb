/*
 * Combines a cancel click with the current view model by returning the view model unchanged and
 * dropping the event.
 */
package app.draftorder.mapping

import hi.b_2

object SelectSecond2 : b_2<EditScriptEvent.CancelClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> {
    override fun a(event: EditScriptEvent.CancelClickedEvent, viewModel: EditScriptFragmentViewModel): EditScriptFragmentViewModel? {
        return viewModel
    }
}
