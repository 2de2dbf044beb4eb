package util

import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import extensions.applyScrollState
import extensions.scrollStates

/**
 * The toolbar's lift over scrolled content, as the e-mail search calls it (the expression texts
 * are R8's).
 */
@Suppress("UNUSED_PARAMETER")
object ToolbarScrollHelpers {
    fun scrolledChanges(value: ScrollView, expression: String, scrollView: ScrollView): ei.e<Boolean> = scrollView.scrollStates()

    fun applyScrolled(toolbar: Toolbar, expression: String, scrolled: Boolean, name: String) = toolbar.applyScrollState(scrolled)
}
