/*
 * Dialog click listener whose onClick does nothing with its arguments.
 */
package app.findaccount

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { }
}
