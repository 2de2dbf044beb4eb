/*
 * Turns a sign-in flag into the stream that creates prescriptions through the parent's order
 * repository. The reply goes with ListResultMapper to qi.f_2, followed by .h() and
 * .F(OrderResult.Initial); a false flag yields ni.z_2.h.
 */
package app.order.sync

import app.order.action.CreatePrescriptionsAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SignedInFetchMapper(private val parent: SubmitFunction,private val fetchInput: CreatePrescriptionsAction) : Function<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a Boolean; createPrescriptions runs only when it
   * is true.
   */
  override fun apply(signedIn: Any): Any {
    return if (signedIn as Boolean) {
      // A null prescriptions or vetId throws NullPointerException before createPrescriptions is
      // called.
      qi.f_2(parent.outer
        .facade
        .orderRepository
        .createPrescriptions(
          fetchInput.prescriptions!!,
          fetchInput.vetId!!,
          fetchInput.pin,
          fetchInput.updateDraft), ListResultMapper)
        .h().F(OrderResult.Initial)
    } else {
      ni.z_2.h
    }
  }
}
