/*
 * Turns a validity flag into the stream that submits prescriptions through the parent's order
 * repository. The submit reply goes with ResultToStateMapper to qi.f_2, followed by .h() and
 * .F(OrderResult.Closed); a false flag yields ni.z_2.h.
 */
package app.order.sync

import app.order.action.CreatePrescriptionsAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SignedFetchMapper(private val parent: OrderItemFunction,private val fetchInput: CreatePrescriptionsAction) : Function<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a Boolean; submitPrescriptions runs only when it
   * is true.
   */
  override fun apply(valid: Any): Any {
    return if (valid as Boolean) {
      // A null prescriptions or vetId throws NullPointerException before submitPrescriptions is
      // called.
      qi.f_2(parent.outer
        .facade
        .orderRepository
        .submitPrescriptions(
          fetchInput.prescriptions!!,
          fetchInput.vetId!!,
          fetchInput.pin,
          fetchInput.updateDraft), ResultToStateMapper)
        .h().F(OrderResult.Closed)
    } else {
      ni.z_2.h
    }
  }
}
