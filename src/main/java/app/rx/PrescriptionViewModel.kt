/*
 * Runs the prescription review screen as a presenter, and PrescriptionReducer folds every event
 * and result into an RxReviewViewModel. The intents begin with the default login and the order
 * summaries, which DraftPrescriptionToEvent turns into events. effectTransformer turns refresh and
 * scroll-end events into vet fetches through userManager, and it turns a close into order steps
 * through orderManager. The reducer then maps UserEvent and OrderResult values to the progress,
 * error and advance flags.
 */
package app.rx

import account.AccountRepository
import app.base.Event
import app.draft.model.DraftPrescription
import app.order.state.OrderResult
import app.order.state.PrescriptionSetResult
import app.order.sync.OrderFacade
import app.staff.StaffCountable
import app.state.UserEvent
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import ei.e
import ei.i_2
import hi.b_2
import hi.f_2
import ni.n
import ni.y_2
import presenter.Presenter
import telvovik.TelvoVikEvent

class PrescriptionViewModel(
    private val prescriptionLines: ArrayList<Pair<DraftOrderLine, VariantSummary>>?,
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade
) : Presenter<Any, RxReviewViewModel>() {

    /**
     * bind runs once at construction, after userManager and orderManager have been assigned.
     */
    init {
        bind()
    }

    /**
     * Starts from the passed draft lines, with every other field null or false, in the positional
     * order of RxReviewViewModel's constructor.
     */
    override fun initialState(): RxReviewViewModel = RxReviewViewModel(prescriptionLines, null, null, null,
        false, false, false, false, false, false, null, null)

    override fun reducer(): b_2<RxReviewViewModel, Any, RxReviewViewModel> = PrescriptionReducer

    override fun intents(): e<Any> = intents

    /**
     * This is a getter, so each read calls loginDefault and getOrderSummaries again;
     * DraftPrescriptionToEvent turns the order summaries into DraftPrescriptionChangedEvent.
     */
    val intents: e<Any>
        get() = e.y(
            userManager.loginDefault(),
            y_2(orderManager.getOrderSummaries(), DraftPrescriptionToEvent)
        )

    override fun effectTransformer(): i_2<Any, Any> = effectTransformer

    /**
     * Like intents, this is rebuilt on each read. Next to the raw events there are four branches.
     * On RefreshClicked, the state passes through RadioStateCombiner and ToOrderIdRequest, and the
     * resulting FetchVetsAction goes to userManager.createAddress. On ReachedEnd, HasVetList,
     * VetListSelector, IsVetListComplete and VetToRequest ask for the next vet page, and
     * MapEventToUnit turns its Loading into Cleared. CloseEvent feeds two branches: one goes
     * through PrescriptionListMapper to orderManager.wrapStep, and the other goes through
     * HasDraftPrescription and VetSelector to orderManager.staffListStep.
     */
    val effectTransformer: i_2<Any, Any>
        get() = i_2 { upstream ->
            // Shares the upstream events between all effect branches
            upstream.E { events ->
                e.B(
                    events,
                    y_2(
                        events.D(TelvoVikEvent.RefreshClicked::class.java)
                            .M(stateSubject, RadioStateCombiner),
                        ToOrderIdRequest
                    ).f(userManager.createAddress),
                    y_2(
                        y_2(
                            n(
                                events.D(TelvoVikEvent.ReachedEnd::class.java)
                                    .M(n(stateSubject, HasVetList), VetListSelector),
                                IsVetListComplete
                            ),
                            VetToRequest
                        ).f(userManager.createAddress),
                        MapEventToUnit
                    ),
                    events.D(PrescriptionEvent.CloseEvent::class.java)
                        .M(n(stateSubject, HasSaveInProgress), PrescriptionListMapper)
                        .f(orderManager.wrapStep),
                    events.D(PrescriptionEvent.CloseEvent::class.java)
                        .M(n(stateSubject, HasDraftPrescription), VetSelector)
                        .f(orderManager.staffListStep)
                )
            }
        }

    /**
     * Copies the state for each known event and returns it unchanged for any other. Both
     * VetChanged and VetChangedEvent set selectedVet, and BackEvent and CloseEvent both reset
     * advance.
     */
    object PrescriptionReducer : b_2<RxReviewViewModel, Any, RxReviewViewModel> {
        override fun a(
            state: RxReviewViewModel,
            event: Any
        ): RxReviewViewModel = when (event) {
            is TelvoVikEvent.VetChanged -> state.copy(selectedVet = event.vet)
            is PrescriptionEvent.ApprovedRadioClickedEvent -> {
                // Choosing approve drops the vet and the send-to-vet choice, so
                // HasDraftPrescription fails on a later close until a vet is picked again.
                state.copy(selectedVet = null, sendToVetSelected = false,
                    approveNowSelected = event.isSelected)
            }

            is PrescriptionEvent.SendToVetRadioClickedEvent -> {
                // At most one radio is selected at a time, and any vet picked earlier is dropped.
                state.copy(selectedVet = null, sendToVetSelected = event.isSelected,
                    approveNowSelected = false)
            }
            is PrescriptionEvent.DraftPrescriptionChangedEvent -> {
                state.copy(draftPrescription = event.draftPrescription)
            }
            is PrescriptionEvent.BackEvent -> state.copy(advance = false)
            is PrescriptionSetResult.PrescriptionSetUnavailable -> state.copy(advance = true)
            is UserEvent.Loading -> state.copy(fetchVetsInProgress = true, fetchVetsError = null)
            is UserEvent.Cleared -> state.copy(fetchMoreVetsInProgress = true)
            is UserEvent.FetchVetsSuccess -> {
                // Both progress flags are cleared, because this result ends either a first load
                // (Loading) or a next-page load (Cleared).
                val updatedState = state.copy(fetchVetsInProgress = false, fetchMoreVetsInProgress = false)
                val newVets = event.staffCountable

                // When there is no list or an empty one, the response is taken whole, including
                // its cursor and hasNextPage.
                if (updatedState.vets == null || updatedState.vets.items.isEmpty()) {
                    updatedState.copy(vets = newVets)
                } else {
                    // Otherwise the response is appended: 20 held vets plus a 20-vet page give 40
                    // items, and the response's cursor and hasNextPage replace the old ones.
                    updatedState.copy(vets = event.staffCountable.let { responseVets ->
                    val cursor = responseVets.cursor
                    val hasNextPage = responseVets.hasNextPage
                    // toMutableList makes a new list, so the items of the held StaffCountable are
                    // left unchanged.
                    val prevVetList = updatedState.vets.items.toMutableList()
                    prevVetList.addAll(responseVets.items)
                    StaffCountable(cursor, hasNextPage, prevVetList)
                })
                }
            }
            is UserEvent.Error -> state.copy(
                fetchVetsInProgress = false,
                fetchMoreVetsInProgress = false,
                fetchVetsError = event.error.message
            )
            is OrderResult.Initial -> state.copy(advance = false, createInProgress = true, error = null)
            is OrderResult.CreatePrescriptionsSuccess -> state.copy(advance = true, createInProgress = false, error = null)
            is OrderResult.Error -> state.copy(advance = false, createInProgress = false, error = event.error)
            is PrescriptionEvent.CloseEvent -> state.copy(advance = false)
            is PrescriptionEvent.VetChangedEvent -> state.copy(selectedVet = event.vet)
            is Event.EmptyEvent -> state.copy(error = null)
            else -> state
        }
    }

    /**
     * Wraps a DraftPrescription in a DraftPrescriptionChangedEvent, which the reducer stores in
     * draftPrescription.
     */
    object DraftPrescriptionToEvent : f_2<DraftPrescription, PrescriptionEvent> {
        override fun c(draftPrescription: DraftPrescription): PrescriptionEvent =
            PrescriptionEvent.DraftPrescriptionChangedEvent(draftPrescription)
    }
}
