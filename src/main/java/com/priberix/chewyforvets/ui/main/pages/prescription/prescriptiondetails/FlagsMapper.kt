/*
 * Reduces four view-model flags to a Triple: whether any flag is set, whether only the unchanged
 * flag is set, and the unchanged flag alone.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object FlagsMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        val first: Boolean = vm.isPrescriptionUnchanged ||
                vm.isCompoundingCommentMissing ||
                vm.hasNoCompoundingReasons ||
                vm.isUsageInstructionsMissing
        // True only when the prescription is unchanged and the other three flags are all false;
        // for example, unchanged plus missing usage instructions gives the Triple (true, false,
        // true).
        val second: Boolean = vm.isPrescriptionUnchanged &&
                !vm.isCompoundingCommentMissing &&
                !vm.hasNoCompoundingReasons &&
                !vm.isUsageInstructionsMissing
        val third: Boolean = vm.isPrescriptionUnchanged
        return Triple(first, second, third)
    }
}
