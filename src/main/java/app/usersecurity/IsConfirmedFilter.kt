package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.Predicate

internal object IsConfirmedFilter : Predicate<Pair<SetPinAction, Boolean>> {
    override fun test(pair: Pair<SetPinAction, Boolean>): Boolean {
        // True only when pin1 equalled pin2 at mapping time.
        return pair.second
    }
}
