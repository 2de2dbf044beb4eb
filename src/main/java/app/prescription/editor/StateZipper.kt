/*
 * Pairs a FieldsValidEvent with the EditScriptViewState given alongside it, so the validity filter
 * and the mapper after it receive both.
 */
package app.prescription.editor

import app.prescription.editor.ScriptEvent.FieldsValidEvent

internal object StateZipper : hi.b_2<FieldsValidEvent, EditScriptViewState, Pair<FieldsValidEvent, EditScriptViewState>> {
    override fun a(
        event: FieldsValidEvent,
        state: EditScriptViewState,
    ): Pair<FieldsValidEvent, EditScriptViewState> {
        return Pair(event, state)
    }
}
