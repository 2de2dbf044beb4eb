/*
 * Drives the reset-password screen as a presenter. effectTransformer passes every event through
 * unchanged and, for each init event, adds the output of a set-password request. StateReducer
 * folds all of these into ResetPasswordFragmentViewModel. The request uses the token and domain
 * given at construction plus the password text in the state current when init arrives. Because
 * withLatestFrom reads stateSubject, an init event arriving before stateSubject has emitted
 * produces no request.
 */
package resetpassword

import app.base.Event
import auth.PasswordResult
import auth4.SessionManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter

class ResetPasswordViewModel(
    internal val token: String,
    internal val domain: String,
    private val sessionManager: SessionManager
) : Presenter<Any, ResetPasswordFragmentViewModel>() {
    init {
        // Runs during construction, after the constructor properties above are already assigned,
        // so token and domain are usable here.
        bind()
    }
    /**
     * Contributes no intents of its own: the returned stream completes immediately.
     */
    override fun intents(): Flowable<Any> = Flowable.empty()

    override fun initialState(): ResetPasswordFragmentViewModel = ResetPasswordFragmentViewModel()

    override fun reducer(): BiFunction<ResetPasswordFragmentViewModel, Any, ResetPasswordFragmentViewModel>  {
        return StateReducer
    }

    override fun effectTransformer(): FlowableTransformer<Any, Any> {
        return FlowableTransformer { upstream ->
            upstream.publish { shared ->
                // On init, a set-password request is built from the latest state
                val combinedInitEvent = shared.ofType(PasswordEvent.InitEvent::class.java)
                    .withLatestFrom(stateSubject, InitCombiner)

                // Whatever sessionManager.signUp emits is merged with the original events, so text
                // edits and request results both reach the reducer.
                Flowable.merge(
                    shared,
                    combinedInitEvent
                        .map(BuildRequestMapper(this))
                        .compose(sessionManager.signUp)
                )
            }
        }
    }

    object StateReducer : BiFunction<ResetPasswordFragmentViewModel, Any, ResetPasswordFragmentViewModel> {
        override fun apply(state: ResetPasswordFragmentViewModel, event: Any): ResetPasswordFragmentViewModel {
            // Each case copies the state, so untouched fields survive. Example: Loading sets
            // inProgress true, then SetPasswordError(e) gives inProgress false, error e, success
            // false, with passwordText unchanged. EmptyEvent clears error. InitEvent and other
            // events return the state as is.
            return when (event) {
                is PasswordResult.SetPasswordLoading -> state.copy(inProgress = true)
                is PasswordResult.SetPasswordSuccess -> state.copy(inProgress = false, success = true)
                is PasswordResult.SetPasswordError -> state.copy(inProgress = false, error = event.error, success = false)
                is PasswordEvent.PasswordTextChangedEvent -> state.copy(passwordText = event.text)
                is PasswordEvent.ConfirmPasswordTextChangedEvent -> state.copy(confirmPasswordText = event.text)
                is Event.EmptyEvent -> state.copy(error = null)
                else -> state
            }
        }
    }
}
