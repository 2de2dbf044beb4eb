/*
 * Accepts any view model that has a variant, whatever its in-progress flag.
 */
package app.draftorder.mapping

import hi.g_2

object HasVariantFilter : g_2<EditScriptFragmentViewModel> {
    override fun b(o: EditScriptFragmentViewModel): Boolean {
        return o.variant!=null
    }
}
