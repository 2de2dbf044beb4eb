/*
 * Accepts a pair exactly when its second value, the pins-match flag, is true.
 */
package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

internal object IsConfirmedFilter : g_2<Pair<SetPinAction, Boolean>> {
    override fun b(pair: Pair<SetPinAction, Boolean>): Boolean {
        return pair.second
    }
}
