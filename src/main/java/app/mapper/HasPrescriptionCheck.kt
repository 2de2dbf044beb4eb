/*
 * Serves two roles. `apply` is true only when a draft prescription exists and has a non-null pin.
 * `value` returns the reading of the shared `FlagSource` instance.
 */
package app.mapper

import config.ConfigValue
import config.ConfigValues
import config.ValueSource
import flags.FlagSource
import io.reactivex.functions.Function

object HasPrescriptionCheck : Function<OrderSummaryState, Boolean>, ValueSource {

    override fun value(): Any? {
        val configValue: ConfigValue<Long> = ConfigValues.longValue
        return FlagSource.instance.get().value()
    }

    @Throws(Throwable::class)
    override fun apply(state: OrderSummaryState): Boolean {
        return state.draftPrescription?.pin != null
    }
}
