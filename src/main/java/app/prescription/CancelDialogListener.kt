/*
 * Answers the cancel button of the removal dialog by passing the dialog's prescription card to
 * ViewUtils.restore.
 */
package app.prescription

import android.content.DialogInterface
import util.ViewUtils

class CancelDialogListener(val dialog: ConfirmRemovePrescriptionDialog)
    : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        ViewUtils.restore(dialog.prescriptionState)
    }
}
