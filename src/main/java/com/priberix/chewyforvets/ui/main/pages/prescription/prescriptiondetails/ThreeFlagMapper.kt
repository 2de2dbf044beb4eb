/*
 * Packs three view-model flags into a Triple in a fixed order: comment missing, no compounding
 * reasons, usage instructions missing; unlike FlagsMapper, it leaves out the unchanged flag.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object ThreeFlagMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Triple(vm.isCompoundingCommentMissing,
            vm.hasNoCompoundingReasons,
            vm.isUsageInstructionsMissing)
    }
}
