package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import app.order.mapper.OrderLineResultMapper
import app.order.state.OrderLineDetailState
import hi.f_2

class SignInMapper(
  private val signInService: OrderFacade,
  private val signInInput: CreateDraftOrderLineAction
) : f_2<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a Boolean; the draft line is created only
   * when it is true.
   */
  override fun c(isSignedIn: Any): Any {
    return if (isSignedIn as Boolean) {
      qi.f_2(signInService.orderRepository.run {
        // Arguments are positional, so keep them in the order createDraftOrderLine declares them.
        createDraftOrderLine(
          signInInput.orderId,
          signInInput.quantity,
          signInInput.usageInstructions,
          signInInput.refills,
          signInInput.unlimitedRefills,
          signInInput.notesToPharmacist,
          signInInput.expirationDate,
          signInInput.variantId,
          signInInput.petId
        )
      }, OrderLineResultMapper).h()
        .F(OrderLineDetailState.Idle)
    } else {
      ni.z_2.h
    }
  }
}
