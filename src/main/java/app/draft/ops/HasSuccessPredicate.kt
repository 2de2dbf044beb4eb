package app.draft.ops

import io.reactivex.rxjava3.functions.Predicate
import app.draft.model.DraftOrder
import result.Result

/**
 * Passes only pairs whose result succeeded; the Boolean flag is never consulted.
 */
object HasSuccessPredicate : Predicate<Pair<Result<DraftOrder>, Boolean>> {
    override fun test(b: Pair<Result<DraftOrder>, Boolean>): Boolean {
        return b.first is Result.Success
    }
}
