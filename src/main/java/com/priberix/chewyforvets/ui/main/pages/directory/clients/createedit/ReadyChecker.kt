/*
 * Passes the state only when its updateUserSuccessful flag is true.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object ReadyChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).updateUserSuccessful
}
