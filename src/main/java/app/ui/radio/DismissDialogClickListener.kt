package app.ui.radio

import android.view.View
import androidx.navigation.j_2
import dialog.DismissibleDialog

class DismissDialogClickListener(private val dialogHost: j_2) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws ClassCastException unless dialogHost.j is a DismissibleDialog.
        val bottomSheetDialog = dialogHost.j as DismissibleDialog
        bottomSheetDialog.dismiss()
    }

}
