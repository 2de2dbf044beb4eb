/*
 * Turns a PinState into a user and domain pair, throwing if either is null.
 */
package com.priberix.chewyforvets.ui.main.pages.account.pin

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import user.CurrentUser
import ei.*

internal object PairMapper : Function<PinState, Pair<CurrentUser, String>> {
    override fun apply(state: PinState): Pair<CurrentUser, String> =
            state.user!! to state.domain!!
}
