/*
 * Ignores the boolean and always emits an advance event set to true.
 */
package app.clientdetails

import hi.f_2

object TrueMapper : f_2<Boolean, ClientDetailsEvent> {
    override fun c(event: Boolean): ClientDetailsEvent = ClientDetailsEvent.SetAdvanceEvent(true)
}
