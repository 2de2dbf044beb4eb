/*
 * Forces a dialog's bottom sheet fully open when the dialog is shown, then runs an optional
 * callback. onShow finds the sheet container, sets its behavior to expanded, attaches
 * BottomSheetStateCallback so drags snap back, and changes the container's background. The
 * callback runs after this, whether or not the container was found.
 */
package app.bottomsheet.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.priberix.chewyforvets.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.content.ContextCompat
import ei.*

class BottomSheetShowListener(
    private val dialog: ExpandedBottomSheetDialog,
    private val context: Context,
    private val callback: (() -> Unit)?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Null when the dialog's layout has no view with this id; expansion, drag pinning and the
        // background change are then skipped.
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
        view?.let {
            BottomSheetBehavior.from(it).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                val stateCallback = BottomSheetStateCallback(this)
                addBottomSheetCallback(stateCallback)
            }
            it.setBackgroundColor(w.a_2.c(context, android.R.color.transparent))

        }
        callback?.invoke()
    }

    // Keeps the sheet expanded: a drag immediately snaps it back.
    class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, i: Int) {
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {

        }
    }
}
