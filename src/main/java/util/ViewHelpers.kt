package util

import android.view.View
import androidx.appcompat.widget.Toolbar
import extensions.setupToolbar

/** View helpers as the e-mail search calls them (mask: R8's mask of defaulted arguments). */
@Suppress("UNUSED_PARAMETER")
object ViewHelpers {
    fun setVisible(view: View, visible: Boolean, invisibleState: Int) = view.setVisible(visible, invisibleState)

    fun setupToolbar(toolbar: Toolbar, type: Int, title: String?, menu: Int, onBack: () -> Unit, onMenuItem: ((Int) -> Unit)?, mask: Int) =
        toolbar.setupToolbar(type, title, menu, onBack, onMenuItem)
}
