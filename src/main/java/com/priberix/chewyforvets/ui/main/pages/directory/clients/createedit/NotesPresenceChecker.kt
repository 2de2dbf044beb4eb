/*
 * True when the state's error is non-null, the precondition for NotesValueMapper's assertion.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Filter
import app.client.profile.CreateEditClientState

object NotesPresenceChecker : Filter {
    override fun test(state: Any?) = (state as CreateEditClientState).error != null
}
