/*
 * Dialog click listener with an empty onClick, leaving the dialog untouched.
 */
package app.findaccount

import android.content.DialogInterface

object IgnoreClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { }
}
