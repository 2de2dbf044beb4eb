package app.obvitro

import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve.ApprovePrescriptionFragment

/** The screen's NavController, as the stale-record action reads it. */
internal fun ApprovePrescriptionFragment.g0() = navController
