/*
 * Runs the password reset form as a reducer-based presenter: UI events and reset results are
 * folded into ForgotPasswordFragmentViewModel by ForgotPasswordReducer. The effect transformer
 * passes every event through and, for each ResetEvent, takes the latest state, maps it to a
 * DomainEmail and sends it through sessionManager.refresh. The output of refresh is merged back in
 * alongside the original events, and the reducer turns its Loading, success and error results into
 * the progress, success and error fields.
 */
package forgotpassword

import app.base.Event
import auth.PasswordResult
import auth4.SessionManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import presenter.UiEvent

class ForgotPasswordViewModel(
    private val sessionManager: SessionManager
) : Presenter<Any, ForgotPasswordFragmentViewModel>() {
    init {
        bind()
    }

    override fun initialState(): ForgotPasswordFragmentViewModel =
        ForgotPasswordFragmentViewModel()

    override fun reducer(): BiFunction<ForgotPasswordFragmentViewModel, Any, ForgotPasswordFragmentViewModel> =
        ForgotPasswordReducer

    override fun intents(): Flowable<Any> = Flowable.empty()

    /**
     * publish shares one upstream subscription between the pass-through branch and the ResetEvent
     * branch, so both branches see each event once. withLatestFrom drops a ResetEvent that arrives
     * before stateSubject has emitted.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> =
        FlowableTransformer { events ->
            events.publish { shared ->
                Flowable.merge(
                    shared,
                    shared.ofType(ResetEvent::class.java)
                        .withLatestFrom(stateSubject, ForgotPasswordResultMapper)
                        .compose(sessionManager.refresh)
                )
            }
        }

    object ForgotPasswordReducer : BiFunction<ForgotPasswordFragmentViewModel, Any, ForgotPasswordFragmentViewModel> {
        override fun apply(state: ForgotPasswordFragmentViewModel, event: Any): ForgotPasswordFragmentViewModel {
            var newState = state
            // Unmatched events leave the state unchanged. A success leaves error as it was, so an
            // earlier error stays set until an EmptyEvent clears it.
            when (event) {
                is DomainChangedEvent -> newState = newState.copy(domain = event.domain)
                is EmailChangedEvent -> newState = newState.copy(email = event.email)

                is PasswordResult.Loading -> newState = newState.copy(inProgress = true)
                is PasswordResult.ResetPasswordEmailSuccess -> newState =
                    newState.copy(inProgress = false, success = true)
                is PasswordResult.ResetPasswordEmailError -> newState =
                    newState.copy(inProgress = false, error = event.error)

                is Event.EmptyEvent -> newState = newState.copy(error = null)
            }

            return newState
        }
    }

    data class DomainChangedEvent(val domain: String) : UiEvent
    data class EmailChangedEvent(val email: String) : UiEvent

    object ResetEvent : UiEvent
}
