/*
 * Accepts a view model only when it is not in progress and has a variant.
 */
package app.draftorder.mapping

import hi.g_2

object ActiveVariantFilter : g_2<EditScriptFragmentViewModel> {
    override fun b(o: EditScriptFragmentViewModel): Boolean {
        return !o.inProgress&&o.variant!=null
    }
}
