package mappers

import countable.data.StaffCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Wraps the Throwable, with an empty error list, in a failed staff page.
 */
object StaffUsersErrorMapper : Function<Throwable, Result<StaffCountableData>> {
    override fun apply(throwable: Throwable): Result<StaffCountableData> {
        return Result.Failure(throwable, emptyList())
    }
}
