/*
 * Runs a no-argument callback on dismissal, ignoring the dialog and its result.
 */
package app.obvitro

import android.content.DialogInterface

class DismissListener(private val callback: () -> Any?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        callback()
    }
}
