/*
 * Unwraps a VetFilterEvent to the StaffDetails vet it carries.
 */
package calvara

import io.reactivex.rxjava3.functions.Function
import ei.*

object FilterVetMapper : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return (t as TelvoVikEvent.VetFilterEvent).vet
    }
}
