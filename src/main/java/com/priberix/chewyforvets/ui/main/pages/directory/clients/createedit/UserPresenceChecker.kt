/*
 * True when the state has a createdUser, which UserValueMapper then reads with an assertion.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object UserPresenceChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).createdUser != null
}
