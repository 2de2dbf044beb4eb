/*
 * Gives subclass screens a confirm-before-cancel dialog. The builder is set up in onViewCreated,
 * and showCancelDialog displays it. Confirming emits Unit on cancelEvents for subscribers to act
 * on. Calling showCancelDialog before onViewCreated fails because the lateinit builder is not yet
 * set.
 */
package app.base

import android.os.Bundle
import android.view.View
import com.priberix.chewyforvets.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.EventProcessor
import ei.*

@Suppress("LeakingThis")
abstract class CancelFlowFragment : BaseFragment() {

    lateinit var cancelFlowDialog: MaterialAlertDialogBuilder
    val cancelEvents = EventProcessor<Unit>()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Rebuilt on every view creation, so it uses the current context.
        cancelFlowDialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.cancel_rx_flow_title)
            setMessage(R.string.cancel_rx_flow_message)
            setNegativeButton(R.string.go_back) { _, _ ->
                hideKeyboard()
            }
            setPositiveButton(R.string.yes_cancel) { dialog, _ ->
                cancelEvents.emit(Unit)
                dialog.dismiss()
            }
        }
    }

    fun showCancelDialog() {
        cancelFlowDialog.show()
    }

}
