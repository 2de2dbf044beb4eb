/*
 * Declares a source that turns an address-creation action into a single Result.
 */
package statesource

import io.reactivex.rxjava3.core.Single
import address.CreateAddressAction
import bj.i_2
import ei.p_2
import result.Result
import ei.*

interface StateSource {
    fun stream(action: CreateAddressAction): Single<Result<Unit>>
}
