package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.Function

object ExtractFormMapper : Function<Pair<SetPinAction, Boolean>, SetPinAction> {
    override fun apply(pair: Pair<SetPinAction, Boolean>): SetPinAction {
        // Returns the action without the match flag, which is not checked here.
        return pair.first
    }
}
