/*
 * True when the CreateEditClientState holds userDetails, the condition AddressValueMapper's
 * non-null assertion depends on.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object AddressPresenceChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).userDetails != null
}
