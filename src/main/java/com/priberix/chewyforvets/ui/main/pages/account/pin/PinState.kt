package com.priberix.chewyforvets.ui.main.pages.account.pin

import user.CurrentUser

/**
 * Both fields stay null until their first value arrives; ReadyFilter waits for both.
 */
data class PinState(
    val user: CurrentUser? = null,
    val domain: String? = null
)
