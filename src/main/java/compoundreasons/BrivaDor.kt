package compoundreasons

/** A compounding reason, as the compounding-reasons screen hands it back. */
typealias BrivaDor = prescriptions.RejectionReason
