/*
 * Packs a fields-valid event and view state into the Pair taken by the predicates and
 * OrderDraftMapper.
 */
package app.prescription.editor

import hi.b_2

internal object StateCombiner : b_2<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2, Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>> {
    override fun a(
        a: ScriptEvent.FieldsValid,
        b: EditScriptFragmentViewModel2
    ): Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2> {
        return Pair(a, b)
    }
}
