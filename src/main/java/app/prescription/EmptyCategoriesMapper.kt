/*
 * Maps each refresh-prescriptions event to the EmptyCategories value and ignores everything the
 * event carries.
 */
package app.prescription

import app.product3.EmptyCategories

object EmptyCategoriesMapper : hi.f_2<PrescriptionEvent.RefreshPrescriptionsEvent, EmptyCategories> {
    override fun c(change: PrescriptionEvent.RefreshPrescriptionsEvent) = EmptyCategories
}
