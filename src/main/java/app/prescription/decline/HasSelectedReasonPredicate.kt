/*
 * Reports whether a decline reason is chosen, meaning selectedReason is not null.
 */
package app.prescription.decline

import hi.g_2

object HasSelectedReasonPredicate : g_2<PrescriptionDeclineFragmentViewModel> {
    override fun b(t: PrescriptionDeclineFragmentViewModel): Boolean { return t.selectedReason != null }
}
