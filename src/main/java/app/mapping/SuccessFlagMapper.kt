package app.mapping

import app.mapper3.ModelMappers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object SuccessFlagMapper : f_2<o_2<Boolean>, Result<Boolean>> {

    /**
     * The Boolean passed as data is exactly what b() returns.
     */
    override fun c(input: o_2<Boolean>): Result<Boolean> = ModelMappers.toResult(
        input = input, data = input.b())
}
