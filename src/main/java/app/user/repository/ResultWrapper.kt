package app.user.repository

import app.staff.UserCountable
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Ignores the emitted item and returns the held result as a success.
 */
class ResultWrapper<T, R>(val value: Result<*>) : Function<UserCountable, Result<*>> {
    /**
     * The input is ignored. The held result must be a success, or the cast throws
     * ClassCastException.
     */
    override fun apply(input: UserCountable): Result<*> {
        return value as Result.Success<*>
    }
}
