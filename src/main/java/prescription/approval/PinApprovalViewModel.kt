/*
 * Runs the PIN approval screen as a state-reducing presenter. Draft prescriptions from
 * orderManager arrive as DraftPrescriptionChangedEvent, and PinApprovalReducer folds events and
 * order results into RxPinApprovalFragmentViewModel. Each RefreshEvent drives two branches that
 * read the current state. One builds a create-prescriptions action for wrapStep and the other
 * passes the PIN to stringStep.
 */
package prescription.approval

import app.base.Event
import app.draft.model.DraftPrescription
import app.order.state.OrderResult
import app.order.state.PrescriptionSetResult
import app.order.sync.OrderFacade
import ei.e
import ei.*
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import ni.n
import presenter.Presenter

class PinApprovalViewModel(private val orderManager: OrderFacade) : Presenter<Any, RxPinApprovalFragmentViewModel>() {

    /**
     * Kotlin assigns orderManager before this block runs, so any override reached from bind() can
     * already use it.
     */
    init {
        bind()
    }

    override fun intents(): e<Any> = orderManager.getOrderSummaries().x(PrescriptionToEvent)

    override fun initialState() = RxPinApprovalFragmentViewModel()

    override fun reducer(): b_2<RxPinApprovalFragmentViewModel, Any, RxPinApprovalFragmentViewModel> = PinApprovalReducer

    /**
     * Three sources are combined here: the raw events, a branch that uses PinLengthCheck and
     * ApprovalRequestMapper with wrapStep, and a branch that uses PinCompleteFilter and
     * PinSelector with stringStep.
     */
    override fun effectTransformer(): i_2<Any, Any> = object : i_2<Any, Any> {
        override fun a(upstream: e<Any>): a_2<Any> = upstream.E { events ->
            e.B(
                events,
                events.D(PinApprovalEvent.RefreshEvent::class.java)
                    .M(n(stateSubject, PinLengthCheck), ApprovalRequestMapper)
                    .f(orderManager.wrapStep),
                events.D(PinApprovalEvent.RefreshEvent::class.java)
                    .M(n(stateSubject, PinCompleteFilter), PinSelector)
                    .f(orderManager.stringStep)
            )
        }
    }

    companion object {
        object PinApprovalReducer : b_2<RxPinApprovalFragmentViewModel, Any, RxPinApprovalFragmentViewModel> {
            /**
             * For example, OrderResult.Initial sets createInProgress and clears advance and error.
             * CreatePrescriptionsSuccess then sets advance with createInProgress false. Unlisted
             * events, RefreshEvent included, return s unchanged.
             */
            override fun a(s: RxPinApprovalFragmentViewModel, e: Any) = when (e) {
                is Event.EmptyEvent -> s.copy(error = null, pin = "")
                is PinApprovalEvent.DraftPrescriptionChangedEvent -> s.copy(draftPrescription = e.draftPrescription)
                is PinApprovalEvent.PinChangedEvent -> s.copy(pin = e.pin)
                is PinApprovalEvent.ClearPinEvent -> s.copy(pin = "", advance = false)
                is OrderResult.Initial -> s.copy(advance = false, createInProgress = true, error = null)
                is OrderResult.CreatePrescriptionsSuccess -> s.copy(createInProgress = false, advance = true, error = null)
                is OrderResult.Error -> s.copy(error = e.error, createInProgress = false, advance = false)
                is PrescriptionSetResult.PrescriptionSetInit -> s.copy(advance = true)
                else -> s
            }
        }

        object PrescriptionToEvent : f_2<DraftPrescription, PinApprovalEvent> {
            override fun c(draftPrescription: DraftPrescription): PinApprovalEvent = PinApprovalEvent.DraftPrescriptionChangedEvent(draftPrescription)
        }
    }
}
