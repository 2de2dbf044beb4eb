/*
 * Builds the action sent on continue. For CREATE it submits the typed searchText; otherwise it
 * submits matchEmail, and a null matchEmail throws NullPointerException.
 */
package app.findaccount

import action.SetChewyCustomerEmailAction
import app.actions.PrescriptionAction

object FindAccountSubmitMapper
    : hi.b_2<FindAccountEvent.ContinueEvent, FindAccountState,
        SetChewyCustomerEmailAction> {
    override fun a(e: FindAccountEvent.ContinueEvent, p: FindAccountState) =
        SetChewyCustomerEmailAction(p.clientId,
            if (p.findAccountType == PrescriptionAction.CREATE) p.searchText
            else p.matchEmail!!)
}
