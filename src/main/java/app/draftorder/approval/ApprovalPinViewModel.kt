/*
 * Keeps the approval-pin screen state for one order. Fetched draft orders are wrapped as
 * DraftOrderChangedEvent values. ApprovalPinReducer folds these, together with the pin,
 * set-pin-success and cancel events, into an ApprovalPinFragmentViewModel that starts with an
 * empty pin. In the effect transformer, PinLengthValidator and PinSelector turn the state into a
 * four-character pin that is handed on with orderManager.cancelActionStep.
 */
package app.draftorder.approval

import app.order.state.OrderResult
import app.order.sync.OrderFacade
import ei.e
import ei.i_2
import hi.b_2
import hi.f_2
import ni.n
import presenter.Presenter

class ApprovalPinViewModel(val orderId: String, val orderManager: OrderFacade) :
    Presenter<Any, ApprovalPinFragmentViewModel>() {

    init {
        // The constructor properties are already assigned at this point, so initialize() can read
        // orderId and orderManager.
        initialize()
    }

    override fun intents(): e<Any> {
        return orderManager.fetchDraftOrders().x(ToOrderChangedEvent)
    }

    override fun initialState(): ApprovalPinFragmentViewModel {
        // There is no draft order until a DraftOrderChangedEvent arrives, and advance stays false
        // until a set-pin success.
        return ApprovalPinFragmentViewModel(orderId = orderId, pin = "", advance = false, draftOrder = null)
    }

    override fun reducer(): b_2<ApprovalPinFragmentViewModel, Any, ApprovalPinFragmentViewModel> {
        return ApprovalPinReducer
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return i_2<Any, Any> { streamEffects ->
            streamEffects.E { orderEvents ->
                val orderChangedEvents = orderEvents.D(DraftOrderEvent.ResetEvent::class.java)

                // Only a complete pin taken from the latest state is passed on
                val mapToSetApprovalCallInput = orderChangedEvents.M(n(stateSubject, PinLengthValidator), PinSelector)

                val advanceEvents = mapToSetApprovalCallInput.f(orderManager.cancelActionStep)

                e.B(orderEvents, advanceEvents)
            }
        }
    }

    object ToOrderChangedEvent : f_2<Any, Any> {
        override fun c(p1: Any): Any {
            // Any value that is not StreamDraftOrderSuccess throws ClassCastException.
            return DraftOrderEvent.DraftOrderChangedEvent((p1 as OrderResult.StreamDraftOrderSuccess).draftOrder)
        }
    }

    object ApprovalPinReducer : b_2<ApprovalPinFragmentViewModel, Any, ApprovalPinFragmentViewModel> {
        override fun a(state: ApprovalPinFragmentViewModel, event: Any): ApprovalPinFragmentViewModel {
            // Events are tested in order, and any other event returns the state unchanged. For
            // example, pin "" plus PinChangedEvent("1234") gives pin "1234", and a later
            // DraftOrderSetPinSuccess then sets advance to true.
            var newState = state

            if (event is DraftOrderEvent.PinChangedEvent) {
                newState = newState.copy(
                    pin = event.pin,
                )
            } else if (event is OrderResult.DraftOrderSetPinSuccess) {
                newState = newState.copy(
                    advance = true,
                )
            } else if (event is DraftOrderEvent.CancelEvent) {
                newState = newState.copy(
                    advance = false,
                )
            } else if (event is DraftOrderEvent.DraftOrderChangedEvent) {
                newState = newState.copy(
                    draftOrder = event.order,
                )
            }

            return newState
        }
    }
}
