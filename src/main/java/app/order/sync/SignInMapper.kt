/*
 * For each emitted sign-in flag, either adds a draft order line or returns ni.z_2.h. On true, the
 * action's fields go to the order repository's addOrderLine, and the mapped reply is emitted as a
 * Flowable that starts with Idle.
 */
package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import app.order.mapper.OrderLineResultMapper
import app.order.state.OrderLineDetailState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SignInMapper(
  private val signInService: OrderFacade,
  private val signInInput: CreateDraftOrderLineAction
) : Function<Any, Any> {
  override fun apply(isSignedIn: Any): Any {
    // A non-Boolean input throws ClassCastException; a null expirationDate or variantId throws
    // NullPointerException before addOrderLine is called.
    return if (isSignedIn as Boolean) {
      signInService.orderRepository.run {
        // Arguments are positional, so keep them in the order addOrderLine declares them.
        addOrderLine(
          signInInput.orderId,
          signInInput.quantity,
          signInInput.usageInstructions,
          signInInput.refills,
          signInInput.unlimitedRefills,
          signInInput.notesToPharmacist,
          signInInput.expirationDate!!,
          signInInput.variantId!!,
          signInInput.petId
        )
      }.map(OrderLineResultMapper).toFlowable()
        .startWithItem(OrderLineDetailState.Idle)
    } else {
      ni.z_2.h
    }
  }
}
