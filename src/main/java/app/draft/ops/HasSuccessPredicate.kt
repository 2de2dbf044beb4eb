/*
 * Lets a result-and-flag pair through only when its result is a success, whatever the flag says.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Predicate
import app.draft.model.DraftOrder
import result.Result
import ei.*

object HasSuccessPredicate : hi.g_2<Pair<Result<DraftOrder>, Boolean>> {
    override fun b(b: Pair<Result<DraftOrder>, Boolean>): Boolean {
        return b.first is Result.Success
    }
}
