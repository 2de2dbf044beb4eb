/*
 * Ignores the UserCountable input and returns the Result held since construction, cast to
 * Result.Success, so a held Failure throws ClassCastException.
 */
package app.pet.repo

import app.staff.UserCountable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal class ValueMapper<T : Any, R : Any>(value: Result<*>) : Function<UserCountable, Result<*>>{
    
    val value: Result<*>

    init{
        this.value = value
    }

    override fun apply(t: UserCountable): Result<*> = value as Result.Success<*>
}
