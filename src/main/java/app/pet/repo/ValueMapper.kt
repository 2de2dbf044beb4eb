package app.pet.repo

import app.staff.UserCountable
import hi.f_2
import result.Result

internal class ValueMapper<T : Any, R : Any>(value: Result<*>) : f_2<UserCountable, Result<*>>{
    
    val value: Result<*>

    init{
        this.value = value
    }

    /**
     * Ignores its argument and throws ClassCastException unless the captured value is a Success.
     */
    override fun c(t: UserCountable): Result<*> = value as Result.Success<*>
}
