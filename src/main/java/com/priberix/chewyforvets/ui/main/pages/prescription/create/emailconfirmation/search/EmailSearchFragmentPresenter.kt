package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import account.AccountRepository
import android.util.Patterns
import app.base.Event
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import presenter.UiEvent

/** The screen's arguments: the client, and the e-mail the search starts from. */
data class EmailSearchArgs(val clientId: String, val email: String, val fullName: String)

/**
 * The e-mail search's state: the typed text, the search running, and its result (null until a
 * search ends); email is the client's e-mail, or the one a search found an account for.
 */
data class EmailSearchState(
    val clientId: String,
    val email: String,
    val fullName: String,
    val searchText: String,
    val inProgress: Boolean = false,
    val foundMatch: Boolean? = null,
    val error: Throwable? = null
)

/** What the search screen sends: the typed text, and the search itself (keyboard or icon). */
sealed class SearchEvent : UiEvent {
    data class TextChanged(val text: String) : SearchEvent()
    object None : SearchEvent()
}

/**
 * Searches the shop's accounts for the typed e-mail (CustomerIdQuery) when the whole text is an
 * e-mail address; typing clears the last result.
 */
class EmailSearchFragmentPresenter(
    private val accountRepository: AccountRepository,
    private val args: EmailSearchArgs
) : Presenter<Any, EmailSearchState>() {

    init {
        bind()
    }

    override fun intents(): Flowable<Any> = Flowable.never()

    override fun initialState() = EmailSearchState(args.clientId, args.email, args.fullName, args.email)

    override fun reducer() = BiFunction<EmailSearchState, Any, EmailSearchState> { state, event ->
        when (event) {
            is SearchEvent.TextChanged -> state.copy(searchText = event.text, foundMatch = null)
            is UserEvent.Refreshing -> state.copy(inProgress = true, foundMatch = null)
            is UserEvent.GetCustomerIdSuccess -> state.copy(
                inProgress = false, foundMatch = event.id != null,
                email = if (event.id != null) state.searchText else state.email
            )
            is UserEvent.GetCustomerIdError -> state.copy(inProgress = false, error = event.throwable)
            is Event.EmptyEvent -> state.copy(error = null)
            else -> state
        }
    }

    override fun effectTransformer() = FlowableTransformer<Any, Any> { events ->
        events.publish { shared ->
            Flowable.merge(
                shared,
                shared.ofType(SearchEvent.None::class.java)
                    .withLatestFrom(stateSubject, BiFunction { _: SearchEvent.None, state: EmailSearchState -> state })
                    .filter { !it.inProgress && Patterns.EMAIL_ADDRESS.matcher(it.searchText).matches() }
                    .map { it.searchText }
                    .compose(accountRepository.searchByEmail)
            )
        }
    }
}

/** Builds the search's presenter for the screen's arguments. */
class EmailSearchProvider(
    private val args: EmailSearchArgs,
    private val accountRepository: AccountRepository
) : () -> EmailSearchFragmentPresenter {
    override fun invoke() = EmailSearchFragmentPresenter(accountRepository, args)
}
