/*
 * Turns the result of a line request into a pair of a draft result and a flag. On success it pairs
 * the updater's draft, unchanged, with true. On failure it pairs the recast failure with false.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import result.Result
import ei.*

class ApprovalResultMapper<T, R>(val step: PrescriptionLineUpdater<*, *>) :
    Function<Result<T>, Pair<Result<DraftOrder>, Boolean>> {

    override fun apply(res: Result<T>): Pair<Result<DraftOrder>, Boolean> {
        return when (res) {
            is Result.Success -> Result.Success(step.draft) to true
            is Result.Failure -> res.cast<DraftOrder>() to false
        }
    }
}
