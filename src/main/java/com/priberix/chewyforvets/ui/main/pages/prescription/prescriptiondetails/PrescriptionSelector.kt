package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import bj.i_2
import hi.b_2
import data.order.PrescriptionDetails
import app.prescription2.PrescriptionDetailsViewModel

/** Ignores the triggering value and takes the prescription from the latest view model. */
object PrescriptionSelector : b_2<i_2, PrescriptionDetailsViewModel, PrescriptionDetails> {
    override fun a(
        state: i_2,
        vm: PrescriptionDetailsViewModel
    ): PrescriptionDetails {
        // Throws NullPointerException if the view model holds no prescription, so one must be
        // loaded first.
        return vm.prescription!!
    }
}
