/*
 * Runs an optional callback when a dialog is dismissed; with a null callback, dismissal does
 * nothing here.
 */
package app.bottomsheet.dialog

import android.content.DialogInterface

class DialogDismissListener(private val callback: (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        callback?.invoke()
    }
}
