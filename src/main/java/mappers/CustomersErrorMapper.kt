package mappers

import countable.data.UserCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Wraps the Throwable, with an empty error list, in a failed customers page.
 */
object CustomersErrorMapper : Function<Throwable, Result<UserCountableData>> {
    override fun apply(throwable: Throwable): Result<UserCountableData> {
        return Result.Failure(throwable, emptyList())
    }
}
