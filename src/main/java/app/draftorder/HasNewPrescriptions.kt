/*
 * Passes only when newPrescriptions has at least one entry; a null list counts as empty.
 */
package app.draftorder

import hi.g_2

object HasNewPrescriptions : g_2<PrescriptionFragmentState> {
    override fun b(prescriptionFragmentState: PrescriptionFragmentState): Boolean =
        prescriptionFragmentState.newPrescriptions?.isNotEmpty() ?: false
}
