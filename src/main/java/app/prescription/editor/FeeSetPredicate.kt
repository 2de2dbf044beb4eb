/*
 * Accepts a fields-valid event paired with view state only when the fields are valid and
 * parent.outer.outer.draft exists.
 */
package app.prescription.editor

import hi.g_2

internal class FeeSetPredicate(private val parent: ProductItemsLoader) :
        g_2<Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>> {
    override fun b(f: Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>): Boolean {
        val (fieldsValid, _) = f
        return fieldsValid.valid && parent.outer.outer.draft != null
    }
}
