/*
 * Drives the find-account screen as a Presenter over FindAccountState. The state starts from the
 * constructor values, and reducer folds screen events and UserEvent results into it.
 * effectTransformer starts the search and the email submission through AccountRepository. bind()
 * runs in init, so the object is wired as soon as it is constructed; intents() supplies ni.z_2.h
 * as the intent source.
 */
package app.findaccount

import account.AccountRepository
import app.actions.PrescriptionAction
import app.base.Event
import app.state.UserEvent
import presenter.Presenter

class FindAccountViewModel(
    private val userManager: AccountRepository,
    private val findAccountType: PrescriptionAction,
    private val clientId: String,
    private val email: String?,
    private val fullName: String

) : Presenter<Any, FindAccountState>() {

    /**
     * Kotlin assigns the constructor properties before this block runs, so they are already set
     * for anything bind() reaches.
     */
    init {
        bind()
    }

    override fun intents(): ei.e<Any> =
        ni.z_2.h

    /**
     * searchText starts empty, so the email check fails until text arrives. foundMatch and
     * accountAlreadyExists start null, and most reducer branches set them back to null.
     */
    override fun initialState() = FindAccountState(
        findAccountType, clientId, email, fullName,
        findAccountInProgress = false,
        searchResult = null,
        foundMatch = null,
        matchEmail = null,
        searchText = "",
        error = null,
        textChanged = false,
        setEmailInProgress = false,
        setEmailSuccess = false,
        customerId = "",
        accountAlreadyExists = null
    )

    override fun reducer(): hi.b_2<FindAccountState, Any, FindAccountState> =
        hi.b_2<FindAccountState, Any, FindAccountState> { state, result ->
        when(result) {
            is FindAccountEvent.SearchTextChangedEvent ->
                state.copy(
                    searchText = result.text,
                    foundMatch = null,
                    textChanged = true,
                    accountAlreadyExists = null
                )
            is UserEvent.Refreshing ->
                state.copy(
                    findAccountInProgress = true,
                    foundMatch = false,
                    matchEmail = null,
                    textChanged = false,
                    accountAlreadyExists = null
                )
            is UserEvent.GetCustomerIdSuccess ->
                state.copy(
                    findAccountInProgress = false,
                    searchResult = result.id,
                    foundMatch = result.id != null,
                    matchEmail = state.searchText,
                    accountAlreadyExists = result.id != null
                )
            is UserEvent.GetCustomerIdError ->
                state.copy(
                    findAccountInProgress = false,
                    foundMatch = false,
                    matchEmail = null,
                    error = result.throwable,
                    accountAlreadyExists = null
                )
            is UserEvent.SignedOut ->
                state.copy(
                    setEmailInProgress = true,
                    accountAlreadyExists = null
                )
            is UserEvent.SetChewyCustomerEmailSuccess ->
                state.copy(
                    setEmailInProgress = false,
                    setEmailSuccess = true,
                    customerId = result.id,
                    accountAlreadyExists = null
                )
            is UserEvent.SetChewyCustomerEmailError ->
                state.copy(
                    error = result.throwable,
                    setEmailInProgress = false,
                    accountAlreadyExists = null
                )
            is Event.EmptyEvent ->
                state.copy(error = null)
            else -> state
        }
    }

    // Searches with the typed text once it is a valid email, and submits the chosen email on continue.
    override fun effectTransformer(): ei.i_2<Any, Any> =
        ei.i_2 { events ->
            events.E {
                // The first branch starts from BackEvent. The lambda given to q is false when
                // stateSubject has no value or FindAccountEmailPredicate fails, and
                // FindAccountInputSelector supplies searchText for userManager.searchByEmail. The
                // second branch starts from ContinueEvent and passes through
                // FindAccountSubmitMapper before userManager.fetchAddressList.
                ei.e.z(it,
                    it.D(FindAccountEvent.BackEvent::class.java)
                        .q { stateSubject.value?.let(FindAccountEmailPredicate::b) == true }
                        .M(stateSubject,
                            FindAccountInputSelector)
                        .f(userManager.searchByEmail),
                    it.D(FindAccountEvent.ContinueEvent::class.java)
                        .M(stateSubject, FindAccountSubmitMapper)
                        .f(userManager.fetchAddressList))
            }
        }
}
