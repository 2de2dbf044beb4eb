/*
 * Runs the overview screen's state loop. Order summaries come in as
 * DraftPrescriptionChangedEvents, and UI events for the pay radios and refresh are folded by
 * GarreTorReducer into GarreTorFragmentViewModel copies. The effect transformer pairs each
 * RefreshEvent with the current state to build a CreatePrescriptionsAction through
 * DraftPrescriptionToUiMapper and hands it to orderManager.wrapStep. The OrderResult events
 * handled by the reducer then set the progress, advance and error fields.
 */
package app.garretor

import app.base.Event
import app.draft.model.DraftPrescription
import ei.e
import ei.*
import ei.i_2
import hi.b_2
import hi.f_2
import app.order.sync.OrderFacade
import app.order.state.OrderResult
import presenter.Presenter
import presenter.UiEvent
import app.garretor.GarreTorEvent.DraftPrescriptionChangedEvent
import app.garretor.GarreTorEvent.PayLaterRadioClickedEvent
import app.garretor.GarreTorEvent.PayNowRadioClickedEvent
import app.garretor.GarreTorEvent.RefreshEvent

/**
 * Turns order summaries and UI events into GarreTorFragmentViewModel states through
 * GarreTorReducer.
 */
class GarreTorViewModel(
    private val orderManager: OrderFacade
) : Presenter<Any, GarreTorFragmentViewModel>() {
    /**
     * Order summaries are taken from the OrderFacade and wrapped one by one by
     * DraftPrescriptionEventMapper.
     */
    override fun intents(): e<UiEvent> {
        val drafts = orderManager.orderSummaries
        return drafts.x(DraftPrescriptionEventMapper)
    }

    override fun initialState(): GarreTorFragmentViewModel {
        return GarreTorFragmentViewModel()
    }

    override fun reducer(): b_2<GarreTorFragmentViewModel, UiEvent, GarreTorFragmentViewModel> {
        return GarreTorReducer
    }

    override fun effectTransformer(): i_2<UiEvent, UiEvent> {
        // stateSubject is passed through HasDraftPrescriptionFilter, which accepts a state only
        // when it has a draft and payLaterChecked is true. Only such states can reach
        // DraftPrescriptionToUiMapper.
        return i_2 { upstream ->
            upstream.E { events ->
                // on refresh, build the prescriptions from the latest matching state
                val create = events.D(RefreshEvent::class.java)
                        .M(stateSubject.q(HasDraftPrescriptionFilter), DraftPrescriptionToUiMapper)
                        .f(orderManager.wrapStep)
                e.B(events, create as e<UiEvent>)
            }
        }
    }

    /**
     * Runs during construction, when orderManager is already assigned; intents() and
     * effectTransformer() both read it.
     */
    init {
        bind()
    }

    object DraftPrescriptionEventMapper : f_2<DraftPrescription, UiEvent> {
        override fun c(draftPrescription: DraftPrescription): UiEvent {
            return DraftPrescriptionChangedEvent(draftPrescription)
        }
    }

    /**
     * Events that match no branch, including any unlisted UiEvent, return the state unchanged,
     * since the when has no else branch.
     */
    object GarreTorReducer : b_2<GarreTorFragmentViewModel, UiEvent, GarreTorFragmentViewModel> {
        override fun a(state: GarreTorFragmentViewModel, event: UiEvent): GarreTorFragmentViewModel {
            var newState = state
            when (event) {
                is DraftPrescriptionChangedEvent -> {
                    newState = newState.copy(draftPrescription = event.draftPrescription)
                }
                is PayLaterRadioClickedEvent -> {
                    // The two radios exclude each other. If pay now is checked and pay later is
                    // clicked with true, the result is payLaterChecked true and payNowChecked
                    // false.
                    newState = newState.copy(payLaterChecked = event.isSelected, payNowChecked = false)
                }
                is PayNowRadioClickedEvent -> {
                    newState = newState.copy(payNowChecked = event.isSelected, payLaterChecked = false)
                }
                is OrderResult.Initial -> {
                    newState = newState.copy(inProgress = true)
                }
                is OrderResult.CreatePrescriptionsSuccess -> {
                    newState = newState.copy(advance = true, inProgress = false)
                }
                is RefreshEvent -> {
                    // advance only when pay now was selected
                    newState = newState.copy(advance = state.payNowChecked)
                }
                is OrderResult.Error -> {
                    newState = newState.copy(inProgress = false, error = event.error)
                }
                is Event.EmptyEvent -> {
                    newState = newState.copy(error = null)
                }
            }
            return newState
        }
    }
}
