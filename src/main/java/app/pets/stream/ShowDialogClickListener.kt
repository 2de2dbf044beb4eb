/*
 * On any click, shows the dialog held by the given filters bottom sheet.
 */
package app.pets.stream

import android.view.View
import app.filters.FiltersBottomSheet

internal class ShowDialogClickListener(private val dialogHolder: FiltersBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHolder.dialog.show()
    }
}
