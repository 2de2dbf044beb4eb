package statesource

import address.CreateAddressAction
import bj.i_2
import ei.p_2
import result.Result

interface StateSource {
    /**
     * Each call takes one address-creation action and returns a stream wrapping Result.
     */
    fun stream(action: CreateAddressAction): p_2<Result<i_2>>
}
