package editscript

import app.prescription.editor.CompoundTypeFilter
import app.prescription.editor.ScriptEvent
import app.prescription.editor.ScriptViewModel
import app.prescription.editor.StandardTypeFilter
import app.prescription.editor.WelriToTypeFilter
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.EditScriptFragment2
import presenter.UiEvent

/* The v2 line editor's presenter, actions and form filters under the names the screen uses. */

typealias EditScriptFragmentPresenter2 = ScriptViewModel

/** Pull-to-refresh loads the product's items again; Retry marks a line's values as put in the form. */
object EditScriptAction {
    typealias Refresh = ScriptEvent.Reset
    typealias Retry = ScriptEvent.Cancel
}

/** A form's events pass while the screen shows that form (the editor's type filters, on the merged stream). */
class StandardIntentFilter(fragment: EditScriptFragment2) : hi.g_2<Any?> {
    private val filter = StandardTypeFilter<Any>(fragment)
    override fun b(t: Any?): Boolean = filter.b(t as UiEvent)
}

class CompoundIntentFilter(fragment: EditScriptFragment2) : hi.g_2<Any?> {
    private val filter = CompoundTypeFilter<Any>(fragment)
    override fun b(t: Any?): Boolean = filter.b(t as UiEvent)
}

class VetDietIntentFilter(fragment: EditScriptFragment2) : hi.g_2<Any?> {
    private val filter = WelriToTypeFilter<Any>(fragment)
    override fun b(t: Any?): Boolean = filter.b(t as UiEvent)
}
