package account

/**
 * What the find-account screen was opened to do (find, change or create the client's shop
 * account): the prescription action under the name the screens pass it by.
 */
typealias FindAccountType = app.actions.PrescriptionAction
