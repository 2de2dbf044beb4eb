package com.priberix.chewyforvets.ui.main.pages.account.pin

import hi.f_2
import user.CurrentUser

internal object PairMapper : f_2<PinState, Pair<CurrentUser, String>> {
    /**
     * Throws if either field is null, so it must only see states that passed ReadyFilter.
     */
    override fun c(state: PinState): Pair<CurrentUser, String> =
            state.user!! to state.domain!!
}
