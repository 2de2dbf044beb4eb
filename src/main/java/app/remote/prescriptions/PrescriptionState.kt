package app.remote.prescriptions

/**
 * A prescription's review state, as the order service filters the prescription lists by it.
 */
typealias PrescriptionState = data.prescription.ApprovalStatus
