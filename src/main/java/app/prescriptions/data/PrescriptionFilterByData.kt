/*
 * Holds optional prescription filter criteria; a null field leaves that criterion unset.
 */
package app.prescriptions.data

import data.prescription.ApprovalStatus

data class PrescriptionFilterByData(
    val rxApprovalStatusData: List<ApprovalStatus>? = null,
    val clientId: String? = null,
    val vetId: String? = null,
    val petId: String? = null
)
