/*
 * Accepts a view model only when it is not in progress and holds a draft order line.
 */
package app.draftorder.mapping

import hi.g_2

object ActiveDraftLineFilter : g_2<EditScriptFragmentViewModel> {
    override fun b(o: EditScriptFragmentViewModel): Boolean {
        return !o.inProgress&&o.draftOrderLine!=null
    }
}
