package app.order.sync

import app.order.action.CreatePrescriptionsAction
import app.order.state.OrderResult
import hi.f_2

class SignedInFetchMapper(private val parent: SubmitFunction,private val fetchInput: CreatePrescriptionsAction) : f_2<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a Boolean; fetchProductList runs only when it
   * is true.
   */
  override fun c(signedIn: Any): Any {
    return if (signedIn as Boolean) {
      // The result goes through ListResultMapper, so it must be a Result of a ProductBrief list
      // and Throwable.
      qi.f_2(parent.outer
        .facade
        .orderRepository
        .fetchProductList(
          fetchInput.prescriptions,
          fetchInput.vetId,
          fetchInput.pin,
          fetchInput.updateDraft), ListResultMapper)
        .h().F(OrderResult.Initial)
    } else {
      ni.z_2.h
    }
  }
}
