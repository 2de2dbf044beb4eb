/*
 * Accepts a PinState only when both user and domain are set, which PairMapper requires.
 */
package com.priberix.chewyforvets.ui.main.pages.account.pin

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

internal object ReadyFilter : Predicate<PinState> {
    override fun test(state: PinState): Boolean =
            state.user != null && state.domain != null
}
