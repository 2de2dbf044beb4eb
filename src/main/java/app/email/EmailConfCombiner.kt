/*
 * Turns a Noop event plus the current dialog state into a SetCustomerEmailAction, using the typed
 * email rather than clientEmail.
 */
package app.email

import action.SetCustomerEmailAction
import hi.b_2

object EmailConfCombiner : b_2<EmailEvent.Noop, EmailConfState, SetCustomerEmailAction> {
  override fun a(noop: EmailEvent.Noop, state: EmailConfState): SetCustomerEmailAction =
    SetCustomerEmailAction(
      state.clientId,
      state.email
    )
}
