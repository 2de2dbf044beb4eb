/*
 * Presenter for the email confirmation dialog. It starts from a state holding the client's id and
 * email, an empty typed email and no progress, success or error. It folds incoming events and
 * account results into new states through EmailConfReducer, and effectTransformer wires
 * EmailEvent.Noop, EmailConfCombiner and userManager.fetchAddressList into the event stream.
 */
package app.email

import account.AccountRepository
import ei.e
import ei.i_2
import events.DialogEvent.EmptyEvent
import hi.b_2
import ni.m_2
import presenter.Presenter
import result.AccountResult.SetCustomerEmailError
import result.AccountResult.SetCustomerEmailSuccess
import result.AccountResult.SignedOut

/**
 * Handles the Presentation of an Email Address
 */
class EmailConfViewModel(
  private val clientId: String,
  private val clientEmail: String,
  private val userManager: AccountRepository
) : Presenter<EmailConfState>() {
  init {
    // Runs after the constructor properties are set, so clientId and clientEmail are already
    // available to initialState.
    initialize()
  }

  override fun initialState(): EmailConfState {
    return EmailConfState(
      clientId, clientEmail, false, "", false, null)
  }

  override fun intents(): e<Any> {
    return m_2.h
  }

  override fun reducer(): b_2<EmailConfState, Any, EmailConfState> {
    return EmailConfReducer
  }

  override fun effectTransformer(): i_2<Any, Any> {
    return i_2<Any, Any> { events ->
      events.E { shared ->
        e.y(
          shared,
          shared.D(EmailEvent.Noop::class.java)
            .M(stateSubject, EmailConfCombiner)
            .f(userManager.fetchAddressList)
        )
      }
    }
  }

  object EmailConfReducer : b_2<EmailConfState, Any, EmailConfState> {
    /**
     * Each action matches at most one branch, and an unmatched action returns the state unchanged.
     * For example, from inProgress=true, SetCustomerEmailError(t) gives inProgress=false,
     * success=false and error=t, and a following EmptyEvent resets only error to null.
     */
    override fun a(state: EmailConfState, action: Any): EmailConfState {
      var newState: EmailConfState = state
      if (action is EmailEvent.EmailTextChanged) {
        newState = newState.copy(email = action.text)
      } else if (action is SignedOut) {
        newState = newState.copy(inProgress = true)
      } else if (action is SetCustomerEmailSuccess) {
        newState = newState.copy(inProgress = false, success = true)
      } else if (action is SetCustomerEmailError) {
        newState = newState.copy(inProgress = false, success = false, error = action.throwable)
      } else if (action is EmptyEvent) {
        newState = newState.copy(error = null)
      }

      return newState
    }
  }
}
