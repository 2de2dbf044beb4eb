package app.order.sync

import app.order.action.CreatePrescriptionsAction
import app.order.state.OrderResult
import hi.f_2

class SignedFetchMapper(private val parent: OrderItemFunction,private val fetchInput: CreatePrescriptionsAction) : f_2<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a Boolean; searchProducts runs only when it
   * is true.
   */
  override fun c(valid: Any): Any {
    return if (valid as Boolean) {
      // The result goes through ResultToStateMapper, so it must be a Result of String and
      // Throwable.
      qi.f_2(parent.outer
        .facade
        .orderRepository
        .searchProducts(
          fetchInput.prescriptions,
          fetchInput.vetId,
          fetchInput.pin,
          fetchInput.updateDraft), ResultToStateMapper)
        .h().F(OrderResult.Closed)
    } else {
      ni.z_2.h
    }
  }
}
