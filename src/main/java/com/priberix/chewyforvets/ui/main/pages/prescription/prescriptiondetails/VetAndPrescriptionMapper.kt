/*
 * Reads the view model's vet and prescription together and passes both, each possibly null, to c_2
 * in that order.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import bj.c_2
import hi.f_2
import data.order.PrescriptionDetails
import vets.Vet
import app.prescription2.PrescriptionDetailsViewModel

object VetAndPrescriptionMapper : f_2<PrescriptionDetailsViewModel, c_2<Vet?, PrescriptionDetails?>> {
    override fun c(vm: PrescriptionDetailsViewModel) = c_2(vm.vet, vm.prescription)
}
