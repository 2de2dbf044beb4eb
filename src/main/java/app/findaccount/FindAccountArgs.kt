/*
 * Launch values for the find-account screen, handed to FindAccountViewModel by
 * FindAccountStateProvider.
 */
package app.findaccount

import app.actions.PrescriptionAction

class FindAccountArgs(
    val findAccountType: PrescriptionAction,
    val clientId: String,
    val email: String?,
    val fullName: String
)
