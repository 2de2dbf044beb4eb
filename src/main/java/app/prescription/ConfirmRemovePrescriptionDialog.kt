/*
 * Each time it is invoked, builds and shows an alert asking whether to remove a prescription.
 * Cancel goes to CancelDialogListener and delete goes to DeleteDialogListener. Both listeners
 * receive this object and read the card, the item and the owner from it.
 */
package app.prescription

import app.draft.model.PrescriptionItem
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.create.petprescriptions.PetPrescriptionsFragment
import dialog.AlertDialogBuilder
import prescription.card.PrescriptionSummaryCard

class ConfirmRemovePrescriptionDialog(val prescriptionState: PrescriptionSummaryCard,
                                      val prescriptionItem: PrescriptionItem,
                                      val fragment: PetPrescriptionsFragment.PrescriptionOwner)
    : () -> Unit {

    override fun invoke() {
        AlertDialogBuilder(fragment.host.requireContext())
                .setTitle(R.string.remove_prescription_title)
                .setMessage(R.string.remove_prescription_message)
                .setNegativeButton(android.R.string.cancel, CancelDialogListener(this))
                .setPositiveButton(R.string.delete, DeleteDialogListener(this))
                .show()
    }
}
