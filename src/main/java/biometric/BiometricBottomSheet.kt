/*
 * Shows a bottom-sheet dialog built from the biometric incentive layout and reports each dismissal
 * through an event stream. The constructor inflates the layout, binds its split button and two
 * text views into a SharedBinding, hosts that root in a BottomSheetDialog and wires the button to
 * close the dialog. Because the button only calls dismiss, every way of closing goes through one
 * dismiss listener, so dismissSubject emits once per dismissal.
 */
package biometric

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.SharedBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.SplitButtonView
import widgets.BigButtonItem
import events.EventProcessor
import androidx.viewbinding.ViewBindings

class BiometricBottomSheet(context: Context) {

    /**
     * Created once in init; the button listener reaches the split button through it.
     */
    val binding: SharedBinding

    val dialog: BottomSheetDialog

    /**
     * Emits BigButtonItem each time the dialog is dismissed, whatever caused it; the object
     * carries no detail about the cause.
     */
    val dismissSubject: EventProcessor<BigButtonItem>

    init {

        // Inflated without a parent, so the root's layout params are not applied until the dialog
        // attaches the view.
        val view = LayoutInflater.from(context).inflate(R.layout.biometric_incentive_bottom_sheet, null, false)

        // Every child view is required; a missing one is reported by its resource name
        val splitButton = ViewBindings.findChildViewById<View>(view, R.id.split_button) as SplitButtonView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.split_button))

        val subTitle = ViewBindings.findChildViewById<View>(view, R.id.sub_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sub_title))

        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))

        binding = SharedBinding(view as ConstraintLayout, splitButton, subTitle, title, 4)

        dialog = BottomSheetDialog(context)

        dismissSubject = EventProcessor()

        dialog.setContentView(binding.root as ConstraintLayout)

        // Fires for every dismissal, including the one the split button triggers below.
        dialog.setOnDismissListener {

            dismissSubject.emit(BigButtonItem)
        }

        (binding.firstView as SplitButtonView).binding.button.setOnClickListener {

            dialog.dismiss()
        }
    }
}
