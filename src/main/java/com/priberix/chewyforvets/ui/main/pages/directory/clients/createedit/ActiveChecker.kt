/*
 * True when the CreateEditClientState's isActive is non-null; any other input type throws on the
 * cast.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object ActiveChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).isActive != null
}
