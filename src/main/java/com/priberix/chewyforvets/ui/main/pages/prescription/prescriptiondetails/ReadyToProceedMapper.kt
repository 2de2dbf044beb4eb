/*
 * True only when the prescription was changed, no vet update is running, a vet is set, no required
 * input is missing and the expiration date isn't past.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.zip.DateFormatter
import app.prescription2.PrescriptionDetailsViewModel

object ReadyToProceedMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel

        return !vm.isPrescriptionUnchanged &&
                !vm.updateVetInProgress &&
                vm.vet != null &&
                !vm.isUsageInstructionsMissing &&
                !vm.isCompoundingCommentMissing &&
                !vm.hasNoCompoundingReasons &&
                vm.prescription?.expirationDate?.let(DateFormatter::isPast) != true
    }
}
