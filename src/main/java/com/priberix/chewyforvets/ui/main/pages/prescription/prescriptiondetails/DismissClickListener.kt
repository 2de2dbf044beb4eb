/*
 * A dialog click listener that closes the dialog whichever button was pressed.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
