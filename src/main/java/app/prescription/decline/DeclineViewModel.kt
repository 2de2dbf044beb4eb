/*
 * Runs the prescription decline screen as a Presenter. It keeps a
 * PrescriptionDeclineFragmentViewModel that DeclineStateReducer updates from three sources:
 * CompoundReasonsState values from intents(), the UI's PrescriptionDeclineEvents, and
 * OrderResults. effectTransformer sets up the submit path from DismissEvent through
 * HasSelectedReasonPredicate, SubmitParamsMapper and orderManager.orderLinesStep.
 */
package app.prescription.decline

import app.base.Event
import app.order.state.CompoundReasonsState
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import app.order.sync.SignedInSummaryLoader
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import ni.n
import presenter.Presenter

class DeclineViewModel(val inPrescriptionId: String, val orderManager: OrderFacade) :
        Presenter<Any, PrescriptionDeclineFragmentViewModel>() {

    /**
     * Primary-constructor properties are assigned before init runs, so inPrescriptionId and
     * orderManager are already set when bind is called.
     */
    init {
        bind()
    }

    override fun intents() = orderManager.sessionManager.a().n().K(SignedInSummaryLoader<Any, Any>(orderManager)).x(FetchResultMapper)

    /**
     * The screen starts with no reasons, no selection, an empty note, every flag false and no
     * error.
     */
    override fun initialState(): PrescriptionDeclineFragmentViewModel {
        return PrescriptionDeclineFragmentViewModel(id = inPrescriptionId, declineReasons = null, selectedReason = null,
                note = "", fetchCodesInProgress = false, submitInProgress = false, success = false,
                error = null, problemFetchingCodes = false, kickOutBecauseNoCode = false)
    }

    override fun reducer(): b_2<PrescriptionDeclineFragmentViewModel, Any, PrescriptionDeclineFragmentViewModel> {
        return DeclineStateReducer
    }

    override fun effectTransformer(): i_2<Any, Any> {
        // SubmitParamsMapper reads selectedReason with !!, so this path needs the state that
        // HasSelectedReasonPredicate tests.
        return object : i_2<Any, Any> {
            override fun a(upstream: e<Any>): a_2<Any> {
                return upstream.E<Any> {
                    e.B(it,
                            it.D(PrescriptionDeclineEvent.DismissEvent::class.java)
                                    .M(
                                            n(this@DeclineViewModel.stateSubject, HasSelectedReasonPredicate),
                                            SubmitParamsMapper(this@DeclineViewModel)
                                    )
                                    .f<Any>(this@DeclineViewModel.orderManager.orderLinesStep))
                }
            }
        }
    }

    /**
     * Returns each CompoundReasonsState unchanged, only widened to Any, the event type the reducer
     * accepts.
     */
    object FetchResultMapper : f_2<CompoundReasonsState, Any>  {
        override fun c(value: CompoundReasonsState): Any  = value
    }

    object DeclineStateReducer : b_2<PrescriptionDeclineFragmentViewModel, Any, PrescriptionDeclineFragmentViewModel> {
        override fun a(state: PrescriptionDeclineFragmentViewModel, event: Any): PrescriptionDeclineFragmentViewModel {
            // Each branch copies only the fields it names, and any other event returns the state
            // unchanged. For example, Idle sets fetchCodesInProgress; an Error then clears it and
            // sets problemFetchingCodes, so a later EmptyEvent gives kickOutBecauseNoCode true.
            // After Idle and Success it gives false.
            return when (event) {

                // Reason Codes from Network

                is CompoundReasonsState.Idle -> state.copy(fetchCodesInProgress = true)
                is CompoundReasonsState.Success -> state.copy(declineReasons = event.reasons,
                        fetchCodesInProgress = false, submitInProgress = false)
                is CompoundReasonsState.Error -> state.copy(fetchCodesInProgress = false, submitInProgress = false,
                        error = event.error, problemFetchingCodes = true)

                // User Input (reason and note)

                is PrescriptionDeclineEvent.SelectedReasonChangedEvent -> state.copy(selectedReason = event.reason)
                is PrescriptionDeclineEvent.NoteChangedEvent -> state.copy(note = event.note)

                // Decline submission

                is OrderResult.Reset -> state.copy(submitInProgress = true, error = null)
                is OrderResult.Acknowledged -> state.copy(submitInProgress = false, success = true, error = null)
                is OrderResult.Error -> state.copy(submitInProgress = false, error = event.error)

                // If we were missing that dumbass code kick us out
                is Event.EmptyEvent -> state.copy(error = null, kickOutBecauseNoCode = state.problemFetchingCodes)

                else -> state
            }
        }
    }

}
