/*
 * Dismisses the bottom sheet dialog held in dialogHost.third each time the view is clicked.
 */
package app.ui.radio

import android.view.View
import androidx.navigation.j_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import ei.*

class DismissDialogClickListener(private val dialogHost: j_2) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws ClassCastException unless dialogHost.third is a BottomSheetDialog.
        val bottomSheetDialog = dialogHost.third as BottomSheetDialog
        bottomSheetDialog.dismiss()
    }

}
