package order

/** The draft prescription as the order summary names it: the order the new prescriptions make. */
typealias DraftOrder = app.draft.model.DraftPrescription

/** The draft's card payment as the order summary names it. */
typealias PaymentInfo = app.draft.model.PaymentInformation
