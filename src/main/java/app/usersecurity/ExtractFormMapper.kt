/*
 * Drops the confirmation flag from a confirmed pair, keeping only its SetPinAction.
 */
package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object ExtractFormMapper : f_2<Pair<SetPinAction, Boolean>, SetPinAction> {
    override fun c(pair: Pair<SetPinAction, Boolean>): SetPinAction {
        return pair.first
    }
}
