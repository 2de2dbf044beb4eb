/*
 * On delete, posts a RemovePrescriptionItemEvent for the dialog's item to the host's eventSubject,
 * then dismisses the dialog.
 */
package app.prescription

import android.content.DialogInterface

class DeleteDialogListener(val dialog: ConfirmRemovePrescriptionDialog)
    : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        with(dialog) {
            this.fragment.host.eventSubject.accept(PrescriptionEvent.RemovePrescriptionItemEvent(prescriptionItem))
            dialogInterface.dismiss()
        }
    }
}
