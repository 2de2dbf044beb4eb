/*
 * Drives the draft-order prescription screen. intents() turns OrderFacade draft-order results and
 * PracticeUseCase practice data into DraftOrderEvents. DraftOrderReducer folds those events, and
 * several order and prescription result types, into an immutable PrescriptionFragmentState.
 * effectTransformer() sends chosen events, paired with state read from stateSubject, to pet and
 * order operations. Several nested extractors use !! and depend on a predicate earlier in the same
 * chain having rejected elements with missing values. The reducer keeps no state of its own, so
 * each new state depends only on the previous state and the event.
 */
package app.draftorder

import app.draft.model.DraftOrder
import app.order.state.OrderResult
import app.order.state.PlaceOrderState
import app.order.state.PrescriptionSelectionState
import app.order.sync.OrderFacade
import app.pet2.PetDetails
import app.pet2.PetInteractor
import app.pet2.PetRxSummary
import app.pet4.PrescriptionState
import app.practice.PracticeUseCase
import app.practice.model.Practice
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import errors.ErrorEvent
import presenter.Presenter

class DraftOrderViewModel(
  val petManager: PetInteractor,
  val orderManager: OrderFacade,
  val practiceManager: PracticeUseCase
  ) : Presenter<DraftOrderEvent, PrescriptionFragmentState>() {

  /**
   * Kotlin sets constructor properties before init blocks run, so the three managers are already
   * assigned when bind() is called for each new instance.
   */
  init {
    bind()
  }

  /**
   * Three of the four sources call fetchDraftOrders() separately, each with its own predicate,
   * extractor and mapper. These steps cast elements to OrderResult.StreamDraftOrderSuccess, so any
   * other result type arriving there throws ClassCastException.
   */
  override fun intents(): ei.e<out DraftOrderEvent> {
    return ei.e.A(
      orderManager.fetchDraftOrders()
        .q(HasPetPredicate)
        .x(PetExtractor)
        .n()
        .x(PetChangedMapper),
      orderManager.fetchDraftOrders()
        .q(HasPrescriptionPredicate)
        .x(PrescriptionExtractor)
        .n()
        .x(OrderIdMapper),
      orderManager.fetchDraftOrders()
        .x(DraftOrderExtractor)
        .n()
        .x(DraftOrderChangedMapper),
      practiceManager.practice
        .x(ReadValueMapper)
        .n()
        .x(OfferMiveLiaMapper)
    )
  }

  override fun initialState(): PrescriptionFragmentState {
    return PrescriptionFragmentState()
  }

  override fun reducer(): hi.b_2<PrescriptionFragmentState, Any, PrescriptionFragmentState> {
    return DraftOrderReducer
  }

  override fun effectTransformer(): ei.i_2<DraftOrderEvent, Any> {
    return ei.i_2<DraftOrderEvent, Any> { upstream: ei.e<DraftOrderEvent> ->
      // Shares the event stream between all effect branches
      upstream.E { events: ei.e<DraftOrderEvent> ->
        ei.e.B(
          events,
          events.D(DraftOrderEvent.PetChangedEvent::class.java)
            .q(HasPetIdPredicate)
            .x(PetIdMapper)
            .f(petManager.recordTransformer),
          events.D(DraftOrderEvent.SaveButtonClickedEvent::class.java)
            .M(stateSubject.q(IsReadyToSubmitPredicate), SecondArgSelector)
            .x { o: PrescriptionFragmentState -> DraftOrderMapper(o) }
            .f(orderManager.orderItemStep),
          events.D(DraftOrderEvent.SaveButtonClickedEvent::class.java)
            .M(
              stateSubject.q { state: PrescriptionFragmentState -> state.newPrescriptions != null }, NewPrescriptionsSelector)
            .f(orderManager.paymentDetailsStep),
          events.D<DraftOrderEvent.EmptyEvent>(DraftOrderEvent.EmptyEvent::class.java)
            .M(stateSubject, StateCombiner)
            .q { state: PrescriptionFragmentState -> state.orderId != null }
            .x(ToOrderRequestMapper)
            .f(orderManager.itemStep)
        )
      }
    }
  }

  object DraftOrderExtractor : hi.f_2<Any, DraftOrder> {
    override fun c(draftOrder: Any): DraftOrder {
      return (draftOrder as OrderResult.StreamDraftOrderSuccess)
        .draftOrder
    }
  }

  object DraftOrderChangedMapper : hi.f_2<DraftOrder, DraftOrderEvent.DraftOrderChangeEvent> {
    override fun c(draftOrder: DraftOrder): DraftOrderEvent.DraftOrderChangeEvent {
      return DraftOrderEvent.DraftOrderChangeEvent(draftOrder)
    }
  }

  /**
   * Only the isMiveLiaAvailable flag is read; OfferMiveLiaMapper wraps it, and the reducer stores
   * it as offerMiveLia.
   */
  object ReadValueMapper : hi.f_2<Practice, Boolean> {
    override fun c(practice: Practice): Boolean {
      return practice.isMiveLiaAvailable
    }
  }

  object OfferMiveLiaMapper : hi.f_2<Boolean, DraftOrderEvent> {
    override fun c(practice: Boolean): DraftOrderEvent {
      return DraftOrderEvent.OfferMiveLiaChangedEvent(practice)
    }
  }

  /**
   * Returns true only when both the order and its id are non-null, which covers both !! in
   * PrescriptionExtractor that follows it in intents().
   */
  object HasPrescriptionPredicate : hi.g_2<Any> {
    override fun b(draftOrder: Any): Boolean {
      val streamDraftOrderSuccess = draftOrder as OrderResult.StreamDraftOrderSuccess
      val order = streamDraftOrderSuccess.draftOrder.order
      return order?.id != null
    }
  }

  object PrescriptionExtractor : hi.f_2<Any, String> {
    override fun c(draftOrder: Any): String {
      val streamDraftOrderSuccess = draftOrder as OrderResult.StreamDraftOrderSuccess
      return streamDraftOrderSuccess.draftOrder.order!!.id!!
    }
  }

  object OrderIdMapper : hi.f_2<String, DraftOrderEvent.OrderIdChangedEvent> {
    override fun c(orderId: String): DraftOrderEvent.OrderIdChangedEvent {
      return DraftOrderEvent.OrderIdChangedEvent(orderId)
    }
  }

  /**
   * Checks only that a pet exists, for PetExtractor's !!. The pet's summary id can still be null,
   * which HasPetIdPredicate checks later in effectTransformer().
   */
  object HasPetPredicate : hi.g_2<Any> {
    override fun b(draftOrder: Any): Boolean {
      val streamDraftOrderSuccess = draftOrder as OrderResult.StreamDraftOrderSuccess
      return streamDraftOrderSuccess.draftOrder.pet != null
    }
  }

  object PetExtractor : hi.f_2<Any, PetDetails> {
    override fun c(draftOrder: Any): PetDetails {
      val streamDraftOrderSuccess = draftOrder as OrderResult.StreamDraftOrderSuccess
      return streamDraftOrderSuccess.draftOrder.pet!!
    }
  }

  object PetChangedMapper : hi.f_2<PetDetails, DraftOrderEvent.PetChangedEvent> {
    override fun c(petResult: PetDetails): DraftOrderEvent.PetChangedEvent {
      return DraftOrderEvent.PetChangedEvent(petResult)
    }
  }

  /**
   * Applies only the first matching branch. Any other type, including DraftOrderEvent.EmptyEvent,
   * returns the previous state unchanged. The Any parameter also admits
   * PrescriptionSelectionState, PrescriptionState, PlaceOrderState, OrderResult and ErrorEvent
   * values.
   */
  object DraftOrderReducer : hi.b_2<PrescriptionFragmentState, Any, PrescriptionFragmentState> {
    override fun a(last: PrescriptionFragmentState, event: Any): PrescriptionFragmentState {
      var last = last
      if (event is PrescriptionSelectionState.Loading) {
        last = last.copy(isLoading = true, idle = false)
      } else if (event is PrescriptionSelectionState.Idle) {
        last = last.copy(isLoading = false, idle = true)
      } else if (event is PrescriptionSelectionState.Error) {
        // The message remains until ErrorEvent.Dismissed clears it together with
        // showGeneralErrorView.
        last = last
          .copy(isLoading = false, idle = false, errorMessage = PrescriptionError(event.error.message))
      } else if (event is PrescriptionState.Empty) {
        last = last.copy(hasConnectedClinicPrescriptions = true, activePrescriptions = null)
      } else if (event is PrescriptionState.PrescriptionSuccess) {
        last = last.copy(
          hasConnectedClinicPrescriptions = false,
          activePrescriptions = event.petRxPrescriptions.prescriptions
        )
      } else if (event is PrescriptionState.PrescriptionError) {
        last = last.copy(
          hasConnectedClinicPrescriptions = false,
          activePrescriptions = emptyList(),
          showGeneralErrorView = true
        )
      } else if (event is DraftOrderEvent.PetChangedEvent) {
        last = last.copy(petDetails = event.petDetails)
      } else if (event is DraftOrderEvent.OrderIdChangedEvent) {
        last = last.copy(orderId = event.orderId)
      } else if (event is DraftOrderEvent.DraftOrderChangeEvent) {
        val draftOrder = event.draftOrder
        // Once this is non-null, even as an empty list, later draft updates keep the current
        // selection and replace only draftOrder and newPrescriptions.
        var selectActivePrescriptions = last.selectedActivePrescriptions
        // Seed the selection from the draft order's lines only once
        if (selectActivePrescriptions == null) {
          selectActivePrescriptions = ArrayList()
          val draftOrderLines = draftOrder.selectedActivePrescriptions
          if (draftOrderLines != null) {
            for ((draftOrderLine, variant) in draftOrderLines) {
              // Lines are skipped when the pet or its summary id is null, so a draft without a pet
              // seeds an empty list that still prevents later seeding.
              val petId = draftOrder.pet?.petSummary?.id
              if (petId != null) {
                // For example, a line with refills 2 and quantity 30 becomes a checked summary
                // with refills 2.0 and maxRefills 30.
                selectActivePrescriptions.add(
                  PetRxSummary(
                    petId = petId,
                    refills = draftOrderLine.refills.toDouble(),
                    unlimitedRefills = draftOrderLine.unlimitedRefills,
                    expirationDate = draftOrderLine.expirationDate,
                    notesToPharmacist = draftOrderLine.notesToPharmacist,
                    usageInstructions = draftOrderLine.usageInstructions,
                    variant = variant,
                    maxRefills = draftOrderLine.quantity,
                    checked = true
                  )
                )
              }
            }
          }
        }
        last = last.copy(
          draftOrder = draftOrder,
          newPrescriptions = draftOrder.prescriptions,
          selectedActivePrescriptions = selectActivePrescriptions
        )
      } else if (event is DraftOrderEvent.SelectedActivePrescriptionChangedEvent) {
        val prescription = event.prescription
        val selectedPrescriptions = last.selectedActivePrescriptions
        val selectedPrescriptionsList: MutableList<PetRxSummary> =
          selectedPrescriptions?.toMutableList() ?: mutableListOf()
        // Entries match by variant id, so two summaries with a null variant or a null variantId
        // count as the same entry.
        val index = selectedPrescriptionsList.indexOfFirst { summary: PetRxSummary ->
          summary.variant?.variantId == prescription.variant?.variantId
        }
        // For example, with [A(v1), B(v2)], a checked C with v2 gives [A, C], and an unchecked v1
        // then gives [C]. An unchecked event with no match still turns a null list into an empty
        // one.
        if (prescription.checked) {
          if (index < 0) {
            selectedPrescriptionsList.add(prescription)
          } else {
            selectedPrescriptionsList[index] = prescription
          }
        } else if (index != -1) {
          selectedPrescriptionsList.removeAt(index)
        }
        last = last.copy(selectedActivePrescriptions = selectedPrescriptionsList)
      } else if (event is DraftOrderEvent.NewlyAddedPrescriptionEvent) {
        val newPrescription = event.prescription!!
        val newPrescriptions = last.newPrescriptions
        val newPrescriptionsList: MutableList<Pair<DraftOrderLine, VariantSummary>> =
          newPrescriptions?.toMutableList() ?: mutableListOf()
        // Only the first line with the same orderLineId is removed, and the new pair is always
        // appended. So [L1, L2, L3] plus an updated L2 becomes [L1, L3, L2].
        var indexToRemove = -1
        if (newPrescriptionsList.isNotEmpty()) {
          // Check if item is in the list and remove if so
          for (i in newPrescriptionsList.indices) {
            if (newPrescriptionsList[i].first.orderLineId == newPrescription.first.orderLineId) {
              indexToRemove = i
              break
            }
          }
          if (indexToRemove != -1) {
            newPrescriptionsList.removeAt(indexToRemove)
          }
        }
        newPrescriptionsList.add(newPrescription)
        last = last.copy(newPrescriptions = newPrescriptionsList)
      } else if (event is DraftOrderEvent.RemovedPrescriptionEvent) {
        // A null id throws here. A null newPrescriptions stays null, and every line with the id is
        // removed.
        val orderLineId = event.orderLineId!!
        val newPrescriptions = last.newPrescriptions
        val newPrescriptionsList: MutableList<Pair<DraftOrderLine, VariantSummary>>? =
          newPrescriptions?.toMutableList()
        newPrescriptionsList?.removeAll { (first) -> first.orderLineId == orderLineId }
        last = last.copy(newPrescriptions = newPrescriptionsList)
      } else if (event is DraftOrderEvent.OfferMiveLiaChangedEvent) {
        last = last.copy(offerMiveLia = event.offerMivelia)
      } else if (event is DraftOrderEvent.NoOpEvent) {
        // Within this reducer, only DraftOrderSetPrescriptionSuccess sets setPrescriptionsComplete
        // back to true.
        last = last.copy(idle = false, setPrescriptionsComplete = false)
      } else if (event is PlaceOrderState.Idle) {
        last = last.copy(isLoading = true)
      } else if (event is PlaceOrderState.Success) {
        last = last.copy(isLoading = false, orderSuccess = true)
      } else if (event is PlaceOrderState.Error) {
        last = last
          .copy(isLoading = false, orderSuccess = false, errorMessage = PrescriptionError(event.error.message))
      } else if (event is OrderResult.DraftOrderSetPrescriptionSuccess) {
        last = last.copy(setPrescriptionsComplete = true)
      } else if (event is DraftOrderEvent.SaveButtonClickedEvent) {
        // saveInProgress copies saveAsDraft, which is false when the click omits it.
        last = last.copy(saveInProgress = event.saveAsDraft)
      } else if (event is ErrorEvent.Dismissed) {
        last = last.copy(errorMessage = null, showGeneralErrorView = false)
      }
      return last
    }
  }
}
