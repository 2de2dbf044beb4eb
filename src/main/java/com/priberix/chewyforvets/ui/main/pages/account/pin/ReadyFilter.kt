package com.priberix.chewyforvets.ui.main.pages.account.pin

import hi.g_2

internal object ReadyFilter : g_2<PinState> {
    /**
     * PairMapper depends on this check, since it asserts both fields non-null.
     */
    override fun b(state: PinState): Boolean =
            state.user != null && state.domain != null
}
