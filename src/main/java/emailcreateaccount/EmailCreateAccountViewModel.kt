/*
 * Presenter for the email account-creation screen, holding state built from its constructor
 * values. Reducer folds each incoming event into a new state. effectTransformer sends button
 * clicks through AccountCreationMapper and session.fetchAddressList and merges the resulting
 * events into the same stream. The init block calls bind() once the constructor properties are
 * set.
 */
package emailcreateaccount

import account.AccountRepository
import app.base.Event
import ei.e
import ei.i_2
import hi.b_2
import ni.y_2
import ni.z_2
import presenter.Presenter
import app.state.UserEvent

class EmailCreateAccountViewModel(
        val session: AccountRepository,
        val clientId: String,
        val email: String,
        val fullName: String,
        val isCreatingAccount: Boolean,
        val matchingAccount: Boolean
       ) : Presenter<Any, EmailCreateAccountFragmentViewModel>() {
    /** The presenter with the argument name the create-account screen passes. */
    constructor(
        session: AccountRepository, clientId: String, email: String, fullName: String,
        isCreatingAccount: Boolean, matchingAccountExists: Boolean, @Suppress("UNUSED_PARAMETER") vararg unused: Unit
    ) : this(session, clientId, email, fullName, isCreatingAccount, matchingAccountExists)

    override fun initialState(): EmailCreateAccountFragmentViewModel {
        // Only the four constructor-derived fields vary; progress, checkbox, error and success
        // always start cleared.
        return EmailCreateAccountFragmentViewModel(
                email = email,
                fullName = fullName,
                isCreatingAccount = isCreatingAccount,
                matchingAccount = matchingAccount,
                inProgress = false,
                checked = false,
                error = null,
                success = false
        )
    }

    /**
     * Reducer holds no fields, so one shared instance is returned for every presenter.
     */
    override fun reducer(): b_2<EmailCreateAccountFragmentViewModel, Any, EmailCreateAccountFragmentViewModel> {
        return Reducer.instance
    }

    override fun intents(): e<Any> {
        return z_2.h
    }

    // Turns every IgnoredEvent into a set-email action and merges the results back into the event stream.
    override fun effectTransformer(): i_2<Any, Any> {
        return i_2 {
            it.E { events: e<Any> ->
                e.y(
                        events,
                        y_2(events.D(EmailCreateAccountEvent.IgnoredEvent::class.java), AccountCreationMapper(this))
                                .f(session.fetchAddressList)
                )
            }
        }
    }

    /**
     * Runs after all primary-constructor properties are assigned, so anything bind() reads from
     * session, clientId or email is already set.
     */
    init {
        bind()
    }

    class Reducer: b_2<EmailCreateAccountFragmentViewModel, Any, EmailCreateAccountFragmentViewModel> {
        /**
         * Example: from inProgress true, SetChewyCustomerEmailError(t) yields inProgress false and
         * error t, with success still false; a later EmptyEvent clears error but leaves checked as
         * it was.
         */
        override fun a(state: EmailCreateAccountFragmentViewModel, event: Any): EmailCreateAccountFragmentViewModel {
            var updatedState = state
            when(event) {
                is EmailCreateAccountEvent.CheckboxStateChangedEvent ->
                    updatedState = updatedState.copy(checked = event.checked)
                is UserEvent.SignedOut ->
                    updatedState = updatedState.copy(inProgress = true)
                is UserEvent.SetChewyCustomerEmailSuccess ->
                    updatedState = updatedState.copy(
                            inProgress = false,
                            success = true)
                is UserEvent.SetChewyCustomerEmailError ->
                    updatedState = updatedState.copy(
                            inProgress = false,
                            error = event.throwable)
                is Event.EmptyEvent ->
                    updatedState = updatedState.copy(
                            error = null)
            }

            // Events matched by no branch, IgnoredEvent included, return the incoming state
            // unchanged.
            return updatedState
        }

        companion object {
            val instance = Reducer()
        }
    }
}
