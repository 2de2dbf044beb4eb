/*
 * Runs PIN approval as a Presenter. It binds during construction, starts from the default
 * ApproveState, applies PIN edits and order results through ApproveReducer, and builds approve
 * actions from the stored PIN.
 */
package app.obvitro

import app.base.Event
import app.order.action.ApprovePrescriptionAction
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import ei.i_2
import hi.b_2
import hi.f_2
import ni.m_2
import ni.y_2
import presenter.Presenter

class ApproveViewModel(
    private val approverId: String,
    private val etag: String,
    private val rxId: String,
    private val orderManager: OrderFacade
) : Presenter<Any, ApproveState>() {

    init {
        bind()
    }

    override fun intents(): ei.e<Any> = m_2.h

    override fun initialState() = ApproveState()

    override fun reducer() = ApproveReducer

    /**
     * The PIN for ApprovePrescriptionAction comes from the current state through
     * ApproverPinSelector, not from the event. The action also carries the three constructor ids
     * and is passed on with orderManager.cancelStep.
     */
    override fun effectTransformer() = i_2<Any, Any> { upstream ->
        upstream.E {
            ei.e.B(
                it,
                y_2(
                    it.D(ApproveEvent.EmptyEvent::class.java)
                        .M(stateSubject, ApproverPinSelector),
                    f_2<String, ApprovePrescriptionAction> { approverPin ->
                        ApprovePrescriptionAction(approverId, approverPin, etag, rxId)
                    }
                ).f(orderManager.cancelStep)
            )
        }
    }

    object ApproveReducer : b_2<ApproveState, Any, ApproveState> {
        /**
         * An error replaces the whole state. For example, approverPin "1234" with inProgress true,
         * followed by an error "Bad PIN", gives an empty PIN, not in progress and error "Bad PIN".
         * app.base Event.EmptyEvent only clears the error, and other events leave the state
         * unchanged.
         */
        override fun a(state: ApproveState, event: Any): ApproveState = when (event) {
            is ApproveEvent.PinChangedEvent -> state.copy(approverPin = event.pin)
            is OrderResult.Initial -> state.copy(inProgress = true)
            is OrderResult.Cleared -> state.copy(inProgress = false, approveSuccessful = true)
            is OrderResult.Error -> ApproveState(error = event.error.message)
            is Event.EmptyEvent -> state.copy(error = null)
            else -> state
        }
    }
}
