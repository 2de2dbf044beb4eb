package app.mapping

import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object SuccessFlagMapper : Function<Response<*>, Result<Boolean>> {

    /**
     * The Boolean passed as data is true when the response has no errors.
     */
    override fun apply(input: Response<*>): Result<Boolean> = toResult(
        input = input, data = !input.hasErrors())
}
