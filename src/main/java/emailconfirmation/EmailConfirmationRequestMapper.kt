package emailconfirmation

import action.SetCustomerEmailAction
import hi.b_2

/**
 * Given an EmailConfirmationEvent.SubmitEvent, produce a SetCustomerEmailAction from the client id and e-mail of the
 * View Model state.
 */
object EmailConfirmationRequestMapper : b_2<EmailConfirmationEvent.SubmitEvent, EmailConfirmationState, SetCustomerEmailAction> {
    /**
     * Sends the edited e-mail, not clientEmail. The submit event itself carries no data.
     */
    override fun a(event: EmailConfirmationEvent.SubmitEvent, previousState: EmailConfirmationState): SetCustomerEmailAction {
           return with(previousState) {
               SetCustomerEmailAction(clientId, email)
           }
    }
}
