package app.prescription.editor

import hi.g_2

/**
 * A predicate that evaluates to true when the following hold
 * - fieldsValid.valid = true
 * - state.productItemTypeCountable != null
 * - state.productItemTypeCountable.productItemTypes != null
 */
internal object ItemReadyPredicate :
        g_2<Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>> {
    override fun b(f: Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>): Boolean {
        return f.run {
            // The safe call also yields null when productItemTypeCountable is null, so this single
            // check covers both conditions.
            f.first.valid && f.second.productItemTypeCountable?.productItemTypes != null
        }
    }
}
