/*
 * On success, saves a copy of the draft whose shipping address and page window take the owner's
 * values, keeping the draft's values wherever the owner's are null. It then returns the same
 * success value. A failure is recast and nothing is saved.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import result.Result
import ei.*

class UpdatePaymentMapper<T, R>(
    val owner: OwnerStepC,
    val draft: DraftOrder
) : Function<Result<T>, Result<T>> {

    override fun apply(it: Result<T>): Result<T> {
        return when (it) {
            is Result.Success -> {
                val pd = draft.copy(
                    shippingAddress = owner.address ?: draft.shippingAddress,
                    miveLia = owner.pageWindow ?: draft.miveLia
                )
                owner.host.cache.saveAccount(pd)
                Result.Success(it.value)
            }
            is Result.Failure -> it.cast<T>()
        }
    }
}
