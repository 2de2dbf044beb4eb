/*
 * Maps each IgnoredEvent, the button click, to a SetChewyCustomerEmailAction built from the owning
 * presenter's clientId and email.
 */
package emailcreateaccount

import action.SetChewyCustomerEmailAction
import hi.f_2

class AccountCreationMapper(val owner: EmailCreateAccountViewModel) :
    f_2<EmailCreateAccountEvent.IgnoredEvent, SetChewyCustomerEmailAction> {
    override fun c(event: EmailCreateAccountEvent.IgnoredEvent): SetChewyCustomerEmailAction  {
        return SetChewyCustomerEmailAction(owner.clientId, owner.email)
    }
}
