/*
 * Reads the view model's update-vet success flag unchanged, as a Boolean.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object UpdateVetSuccessfulSelector : f_2<PrescriptionDetailsViewModel, Boolean> {
    override fun c(vm: PrescriptionDetailsViewModel) = vm.updateVetSuccessful
}
