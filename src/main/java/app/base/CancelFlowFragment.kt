package app.base

import android.os.Bundle
import android.view.View
import com.priberix.chewyforvets.R
import xi.EventProcessor
import yd.AlertDialogBuilder

@Suppress("LeakingThis")
abstract class CancelFlowFragment : BaseFragment() {

    lateinit var cancelFlowDialog: AlertDialogBuilder
    val cancelEvents = EventProcessor<Unit>()

    override fun M(view: View, bundle: Bundle?) {
        super.M(view, bundle)
        // showCancelDialog must not run before M: cancelFlowDialog is lateinit and set only here.
        cancelFlowDialog = AlertDialogBuilder(U()).apply {
            f(R.string.cancel_rx_flow_title)
            c(R.string.cancel_rx_flow_message)
            d(R.string.go_back) { _, _ ->
                hideKeyboard()
            }
            // Only this button emits on cancelEvents; go back only hides the keyboard.
            e(R.string.yes_cancel) { dialog, _ ->
                cancelEvents.c(Unit)
                dialog.dismiss()
            }
        }
    }

    fun showCancelDialog() {
        cancelFlowDialog.b()
    }

}
