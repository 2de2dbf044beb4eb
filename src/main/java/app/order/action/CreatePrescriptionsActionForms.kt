package app.order.action

import app.draft.model.PrescriptionCreate

/** CreatePrescriptionsAction with the last flag under the name the order summary passes. */
fun CreatePrescriptionsAction(prescriptions: List<PrescriptionCreate>?, vetId: CharSequence?, pin: String?, bypassDiagnosis: Boolean) =
    CreatePrescriptionsAction(prescriptions, vetId?.toString(), pin, bypassDiagnosis)
