/*
 * call returns the constructor's Result unchanged, with its type widened to Any.
 */
package app.pet.repo

import result.Result
import java.util.concurrent.Callable

class ValueCallable5<V>(value: Result<*>) : Callable<Any>{

    val value: Result<*>

    init{
        this.value = value
    }

    override fun call(): Any = value
}
