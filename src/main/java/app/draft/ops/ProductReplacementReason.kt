package app.draft.ops

/**
 * The order services' name for the compounding reasons a prescription can carry.
 */
typealias ProductReplacementReason = prescriptions.RejectionReason
