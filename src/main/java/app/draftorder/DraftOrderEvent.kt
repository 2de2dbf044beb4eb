/*
 * Defines the closed set of UI events for the draft-order screen. Each subclass carries a payload
 * that DraftOrderViewModel's reducer copies into PrescriptionFragmentState or that its effect
 * branches act on. The reducer's if-else chain leaves the state unchanged for any event it does
 * not test.
 */
package app.draftorder

import app.draft.model.DraftOrder
import app.pet2.PetDetails
import app.pet2.PetRxSummary
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import presenter.UiEvent

sealed class DraftOrderEvent : UiEvent {
  data class DraftOrderChangeEvent(val draftOrder: DraftOrder) : DraftOrderEvent()
  data class OrderIdChangedEvent(val orderId: String) : DraftOrderEvent()
  data class PetChangedEvent(val petDetails: PetDetails) : DraftOrderEvent()
  data class SelectedActivePrescriptionChangedEvent(val prescription: PetRxSummary) : DraftOrderEvent()
  /**
   * Although this is nullable, the reducer applies !! to it, so a null pair throws
   * NullPointerException.
   */
  data class NewlyAddedPrescriptionEvent(val prescription: Pair<DraftOrderLine, VariantSummary>?) : DraftOrderEvent()
  data class RemovedPrescriptionEvent(val orderLineId: String?) : DraftOrderEvent()
  data class SaveButtonClickedEvent(val saveAsDraft: Boolean = false) : DraftOrderEvent()
  data class OfferMiveLiaChangedEvent(val offerMivelia: Boolean) : DraftOrderEvent()

  object NoOpEvent : DraftOrderEvent()
  object EmptyEvent : DraftOrderEvent()
}
