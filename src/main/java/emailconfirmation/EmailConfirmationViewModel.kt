/*
 * Drives the e-mail confirmation screen. Practice data becomes an OffersMiveLiaChangedEvent, and
 * EmailConfirmationReducer folds events into EmailConfirmationState. The effect transformer pairs
 * each SubmitEvent with stateSubject through EmailConfirmationRequestMapper. This gives a
 * SetCustomerEmailAction that is handed to userManager.fetchAddressList. The reducer uses
 * UserEvent values to set inProgress, success and error.
 */
package emailconfirmation

import account.AccountRepository
import common.CommonEvent
import ei.i_2
import hi.b_2
import hi.f_2
import app.practice.model.Practice
import app.practice.PracticeUseCase
import presenter.Presenter
import presenter.UiEvent
import app.state.UserEvent

class EmailConfirmationViewModel(val clientId: String, val clientEmail: String,
                                 val userManager: AccountRepository,
                                 val practiceManager: PracticeUseCase) :
        Presenter<Any, EmailConfirmationState>() {
    /**
     * Primary-constructor properties are assigned before this block runs, so anything bind()
     * reaches already sees clientId, clientEmail and both managers.
     */
    init {
        bind()
    }

    /**
     * The practice's isMiveLiaAvailable value ends up as an OffersMiveLiaChangedEvent.
     */
    override fun intents(): ei.e<Any> {
        return practiceManager.practice.x(UnwrapResult)
                .n()
                .x(MapOffersMiveLia)
    }

    override fun initialState(): EmailConfirmationState {
        // The typed e-mail starts empty rather than as clientEmail. offersMiveLia stays null
        // until an OffersMiveLiaChangedEvent is reduced.
        return EmailConfirmationState(clientId, clientEmail, false, "", null, false, null)
    }

    override fun reducer(): b_2<EmailConfirmationState, Any, EmailConfirmationState> {
        return EmailConfirmationReducer
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return object : i_2<Any, Any> {

            override fun a(upstream: ei.e<Any>): ek.a_2<Any> {
                return upstream.E(HandleActions)
            }

            /**
             * This is initialized when the anonymous object is built, before a() can be called,
             * even though it is declared below a().
             */
            private val HandleActions = object : f_2<ei.e<Any>, ei.e<Any>> {

                override fun c(actions: ei.e<Any>): ei.e<Any> {
                    // EmailConfirmationRequestMapper ignores the SubmitEvent itself and builds the
                    // action from the state's clientId and its typed email, not clientEmail.
                    val submitEvents = actions.D(EmailConfirmationEvent.SubmitEvent::class.java).M(stateSubject,
                            EmailConfirmationRequestMapper)
                            .f(userManager.fetchAddressList)
                    return ei.e.y(actions, submitEvents)
                }
            }
        }
    }

    private object UnwrapResult : f_2<Practice, Boolean?> {
        override fun c(practice: Practice): Boolean? {
            return practice.isMiveLiaAvailable
        }
    }

    private object MapOffersMiveLia : f_2<Boolean, UiEvent> {
        override fun c(offersMiveLia: Boolean): UiEvent {
            return EmailConfirmationEvent.OffersMiveLiaChangedEvent(offersMiveLia)
        }
    }

    private object EmailConfirmationReducer: b_2<EmailConfirmationState, Any,
            EmailConfirmationState> {

        /**
         * The event's type is checked in order, and the first match copies only its own fields.
         * Any other event, SubmitEvent included, returns previousState unchanged.
         */
        override fun a(previousState: EmailConfirmationState, event: Any): EmailConfirmationState {
            var state = previousState
            if (event is EmailConfirmationEvent.OffersMiveLiaChangedEvent) {
                state = state.copy(offersMiveLia = event.offers)
            } else if (event is EmailConfirmationEvent.EmailTextChangedEvent) {
                state = state.copy(email = event.text)
            } else if (event is UserEvent.SignedOut) {
                state = state.copy(inProgress = true)
            } else if (event is UserEvent.SetCustomerEmailSuccess){
                state = state.copy(inProgress = false, success = true)
            } else if (event is UserEvent.SetCustomerEmailError){
                state = state.copy(inProgress = false, success = false, error = event.throwable)
            } else if (event is CommonEvent.EmptyEvent){
                // For example, after an error, a later SetCustomerEmailSuccess sets success to
                // true but leaves error set. Only CommonEvent.EmptyEvent resets error to null.
                state = state.copy(error = null)
            }
            return state
        }
    }
}
